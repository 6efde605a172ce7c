/*
 * Shows the bill categories for one-time payment, taken from the local Realm cache while it is
 * still fresh and otherwise reloaded through CategoryViewModel. The elapsedTime observer decides
 * between using the cache and reloading. When a reload succeeds, the Success outcome replaces the
 * Realm contents, saves the new creation time in shared preferences and builds the list. One Realm
 * instance, opened at construction, serves both the category query and the write transaction, and
 * it is closed in onDestroy. The search menu filters the adapter as the user types, and a tap
 * navigates with the category read from the adapter's displayed list.
 */
package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import app.billing.state.RegBillingStates
import app.mimevo.navigation.CategoryDirections
import app.mimevo.navigation.BillerUpdateListener as FetchCompleteListener
import app.mimevo.adapter.BillCategoryAdapter
import app.billing.viewmodel.CategoryViewModel

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.efawateercom.model.Category

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.realm.Realm
import io.realm.kotlin.where

import app.util.hideKeyboard

import java.util.Calendar
import java.util.Date

class OneTimePaymentFragment : AbstractBaseFragment(), AdapterOnClickListener {

    private lateinit var viewModel: CategoryViewModel

    private lateinit var adapter: BillCategoryAdapter

    private lateinit var date: Calendar

    /**
     * Opened when the fragment is constructed and closed in onDestroy; every read and write in
     * this fragment goes through this one instance.
     */
    private val realm: Realm = Realm.getDefaultInstance()

    /**
     * Starts as the categories already stored in Realm; after a successful reload it holds the
     * list from the response instead.
     */
    private var categories: List<Category>? = realm.where<Category>().findAll()

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(CategoryViewModel::class.java)

        setHasOptionsMenu(true)

        showProgress(true)

        // A minimum fetch interval of 0 seconds asks for fresh remote config values rather than
        // cached ones; the completion is handed to FetchCompleteListener with this fragment.
        remoteConfig.fetch(0)
            .addOnCompleteListener(FetchCompleteListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_one_time_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.elapsedTime.observe(viewLifecycleOwner, Observer {
            it?.let { updateTimeInMinute ->
                val databaseCreateDateInMillis =
                    MyApp.getSharedPreference().databaseCreateDateInMillis

                // Cache expiry is the creation time plus the interval in minutes times 60000 ms.
                // For example, a creation time of 1,000,000 ms and 30 minutes give 1,000,000 +
                // 1,800,000 = 2,800,000 ms, and the list reloads once the current time is past
                // that.
                val updateTime =
                    databaseCreateDateInMillis + (updateTimeInMinute * 60000)

                val customUpdateTime = Date(updateTime)

                // This timestamp is stored as the new creation time when the reload succeeds, so
                // date has to be set here before any Success outcome is handled; reading the
                // lateinit earlier throws.
                date = Calendar.getInstance()

                // Reload when nothing is cached or the cached categories have expired
                if (categories.isNullOrEmpty() || customUpdateTime.before(Date(date.timeInMillis))) {
                    viewModel.loadCategories()
                } else {
                    showProgress(false)
                    setupRecyclerView()
                }
            }
        })

        viewModel.categoriesEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The progress indicator stays visible only while the outcome is Idle; Success and
                // Failure both hide it.
                showProgress(it == RegBillingStates.Outcome.Idle)
                when (it) {
                    is RegBillingStates.Outcome.Success -> {
                        realm.beginTransaction()
                        // Clears every object in the default Realm, not only categories, inside
                        // the same transaction that stores the new list, so once committed the
                        // database holds only that list.
                        realm.deleteAll()
                        categories = it.response?.a2AResponse?.body?.bill?.enums

                        MyApp.getSharedPreference().databaseCreateDateInMillis =
                            date.timeInMillis

                        realm.copyToRealm(categories)

                        realm.commitTransaction()

                        setupRecyclerView()
                    }

                    is RegBillingStates.Outcome.Failure -> {
                        // The retry action handed to mapPayError issues the same category load
                        // again.
                        mapPayError({ viewModel.loadCategories() }, it.throwable)
                    }
                    else -> {
                    }
                }
            }
        })
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {

                // The search action view slides in with this animation; returning true marks the
                // item as handled.
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_down)

                val searchView = item.actionView

                searchView.animation = animation

                return true
            }

            else -> return false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates through the activity's menu inflater rather than the inflater parameter.
        activity?.menuInflater?.inflate(R.menu.search_menu, menu)

        val searchView = menu.findItem(R.id.search).actionView as SearchView

        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {

                    view?.hideKeyboard()

                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {

                    // Uses the adapter set in setupRecyclerView; typing before that runs does nothing.
                    if (!::adapter.isInitialized) return true
                    val filter = adapter.filter

                    // Sends the trimmed query text to the adapter's filter.
                    filter.filter(newText.toString().trim())

                    return true
                }
            }
        )
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onItemSelected2(position: Int, tag: String) {
        // The position indexes the adapter's displayedCategories, not the categories field.
        val category = adapter.displayedCategories?.get(position)!!
        findNavController().navigate(
            CategoryDirections(category)
        )
    }

    private fun setupRecyclerView() {
        // Builds a new adapter on each call, replacing any earlier one that the search listener
        // used.
        adapter = BillCategoryAdapter(categories)

        val animation: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

        // requireView throws when no view exists; both callers are observers bound to
        // viewLifecycleOwner, so the view is present here. The layout animation is set before the
        // adapter so the first layout of rows runs it.
        requireView().findViewById<RecyclerView>(R.id.mOneTimePaymentRecyclerview)
            .layoutAnimation = animation

        requireView().findViewById<RecyclerView>(R.id.mOneTimePaymentRecyclerview)
            .setAdapter(adapter)

        adapter.clickListener = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Closes the Realm opened at construction; realm must not be used after this.
        realm.close()
        super.onDestroy()
    }

    companion object {
        /** The screen's view model, under the name PaymentClickListener calls. */
        @JvmStatic @JvmName("access\$getViewModel") fun viewModelOf(fragment: OneTimePaymentFragment) = fragment.viewModel
    }
}
