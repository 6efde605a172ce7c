/*
 * Shows the bill categories a user picks from when adding a new bill, keeping them cached in Realm
 * and reloading them from the server when the cache is empty or stale. On creation it starts a
 * forced remote-config fetch whose completion goes to BillersUpdateListener. The view model's
 * latestId then supplies a number of minutes, which is weighed against the stored last-update time
 * to choose between loading categories and showing the cache. A successful load replaces the Realm
 * contents, records the update time and builds the list, while a failure goes to mapPayError. The
 * search menu filters the adapter, and tapping an item navigates to step two with that category.
 */
package com.a2a.madfooatcom.efawateercom.addbill.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.addbill.nav.AddNewBillToStepTwoDirections
import app.addbill.nav.BillersUpdateListener
import app.core.main.efawateer.addbill.repository.rx.ResultOfResponse
import app.bill.viewmodel.CategoryViewModel
import app.mimevo.adapter.BillCategoryAdapter
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.efawateercom.model.Category
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.realm.Realm
import io.realm.kotlin.where
import java.util.Calendar
import java.util.Date

class AddNewBillFragment : AbstractBaseFragment(), AdapterOnClickListener {


    private lateinit var viewModel: CategoryViewModel
    private lateinit var adapter: BillCategoryAdapter
    private lateinit var date: Calendar
    /**
     * Opened when the fragment is constructed and closed in onDestroy, so every Realm read and
     * write here uses this one instance.
     */
    private val realm: Realm = Realm.getDefaultInstance()
    private var categories: List<Category>? = null
    private var handledResult: Any? = null

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()


    /**
     * Runs at construction, before onCreate, so categories already holds whatever was cached when
     * the latestId observer checks it.
     */
    init {

        val results = realm.where<Category>()
        this.categories = results.findAll()

    }


    /**
     * The position indexes displayedCategories, the filtered list, so it matches the row the user
     * tapped even while a search is active.
     */
    override fun onItemSelected2(position: Int, tag: String) {


        val item = adapter.displayedCategories?.get(position)!!


        val action = AddNewBillToStepTwoDirections(item)
        findNavController().navigate(action)


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get(CategoryViewModel::class.java)

        setHasOptionsMenu(true)
        showProgress(true)

        // A zero interval always fetches the remote config from the server.
        val fetchTask = remoteConfig.fetch(0L)
        val listener = BillersUpdateListener<Void>(this)
        fetchTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.search_menu, menu)
        val menuItem = menu.findItem(R.id.search)
        val searchView = menuItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // The adapter is lateinit and only built in setupRecyclerView, so text typed
                // before the list exists is ignored rather than throwing.
                if (::adapter.isInitialized) adapter.filter.filter(newText.toString().trim())
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Filtering already follows each change, so submitting only hides the keyboard.
                view?.let { app.util.ViewUtils.hideKeyboard(it) }

                return true
            }

        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_add_new_bill, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.search -> {
                val screenAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_down)
                item.actionView.setAnimation(screenAnimation)
            }
            else -> return false
        }

        return true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.latestId.observe(viewLifecycleOwner, Observer { task ->
            task?.let {

                // The stored categories are reloaded only when the received number of minutes has passed since the last update.

                val sharedPreference = MyApp.getSharedPreference()
                val lastUpdatedTimestamp = sharedPreference.preferences.getLong(sharedPreference.databaseCreateDateKey, -1L)

                // Example: a stored time T with 30 minutes gives T + 1,800,000 ms. If no time is
                // stored the base is -1, so for ordinary minute counts the deadline lies far in
                // the past and a reload follows.
                val previousUpdate = lastUpdatedTimestamp + (task * 60000L)

                val timePreviousUpdate = Date(previousUpdate)
                // Also kept in the field, because the success handler stores this same moment as
                // the new last-update time.
                date = Calendar.getInstance()

                if (categories.isNullOrEmpty() || timePreviousUpdate.before(Date(date.timeInMillis))) {

                    viewModel!!.loadCategories()
                } else {
                    showProgress(false)
                    setupRecyclerView()
                }
            }
        })


        viewModel.categoryResult.observe(viewLifecycleOwner, Observer {
            it?.let {

                // The spinner stays up only while the result is Empty; Success and Failure both
                // hide it.
                showProgress(it == ResultOfResponse.Empty)

                when (it) {
                    is ResultOfResponse.Success -> if (it !== handledResult) {
                        handledResult = it
                        realm.beginTransaction()
                        // deleteAll clears every object in this Realm, not just categories, before
                        // the fresh list is copied in.
                        realm.deleteAll()


                        // A null anywhere in this chain leaves categories null; the transaction
                        // is then cancelled, which keeps what was stored.
                        val disposable = it
                            .response
                            .a2AResponse
                            ?.body
                            ?.bill
                            ?.enums

                        this.categories = disposable


                        val sharedPreference = MyApp.getSharedPreference()
                        // Uses date from the latestId observer, so a Success must follow at least
                        // one latestId emission or the lateinit field is unset.
                        sharedPreference.preferences.edit().putLong(sharedPreference.databaseCreateDateKey, date.timeInMillis).apply()

                        if (categories == null) { realm.cancelTransaction(); return@let }
                        realm.copyToRealm(categories!!)
                        realm.commitTransaction()
                        setupRecyclerView()

                    }
                    is ResultOfResponse.Failure -> {
                        // Failures are shown through mapPayError, with a confirm handler built
                        // around this fragment.
                        val confirmClick = app.addbill.nav.AddNewBillConfirmClickListener(AddNewBillFragmentClickHandler(this))
                        mapPayError(confirmClick, it.throwable)

                    }


                }

            }
        })
    }

    private fun setupRecyclerView() {
        // A fresh adapter is made on each call, so filter text from an earlier search is not
        // carried over to the new list.
        adapter = BillCategoryAdapter(categories)

        val resAnim = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

        requireView().findViewById<RecyclerView>(ResourceIds.mAddBillRecyclerview).apply {
            layoutAnimation = resAnim!!
            this.adapter = this@AddNewBillFragment.adapter
        }

        // Routes item taps back to onItemSelected2.
        adapter.clickListener = this

    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    companion object {
        /** The screen's view model, for the click listeners that act on it. */
        @JvmStatic fun getViewModel(fragment: AddNewBillFragment) = fragment.viewModel
    }
}
