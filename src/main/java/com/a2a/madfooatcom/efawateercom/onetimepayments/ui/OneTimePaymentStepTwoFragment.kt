/*
 * Shows the enums of one bill category, taken from the navigation arguments, and navigates on when
 * one is tapped. When the view is created it reads stored Bill records from the default Realm,
 * keeps those whose categoryId matches, and lists the first match's enums. With no match it asks
 * the view model to load billers. The view model's billersEvent then reports the outcome: on
 * success the bill is saved to Realm and the list is rebuilt, and on failure mapPayError gets a
 * retry that loads again.
 */
package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import app.billing.request.Bill
import app.billing.state.BillStates
import app.mimevo.navigation.StepTwoArgs
import app.mimevo.navigation.StepTwoDirections
import app.mimevo.adapter.EnumListAdapter
import app.billing.viewmodel.BillerListViewModel

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.efawateercom.model.Enum

import io.realm.Realm
import io.realm.kotlin.where

import app.util.ViewUtils

class OneTimePaymentStepTwoFragment : AbstractBaseFragment(), AdapterOnClickListener {

    val args by navArgs<StepTwoArgs>()
    lateinit var viewModel: BillerListViewModel
    private lateinit var adapter: EnumListAdapter

    private var enumList: List<Enum> = listOf()
    private var bills: List<Bill> = listOf()

    /**
     * Opened when the fragment is constructed and closed only in onDestroy, so one instance serves
     * every view this fragment creates.
     */
    private val realm: Realm = Realm.getDefaultInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[BillerListViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatTextView>(R.id.mOneTimePaymentStepTowTitle).text =
            ViewUtils.selectText(
                args.category.aDesc, args.category.eDesc
            )

        // Use the stored bills of this category, or load them when none are stored
        val billResults = realm.where<Bill>().findAll()
        if (billResults.isEmpty()) {
            viewModel.loadBillers(args.category)
        } else {
            // The filter runs only when Realm holds some Bill. Stored bills that belong only to
            // other categories leave bills empty, which leads to the load below.
            bills =
                billResults.filter {
                    it.categoryId == args.category.id
                }

        }

        // Only the first matching bill supplies enums, so any other stored bills for this category
        // are ignored.
        if (bills.isNotEmpty()) {
            enumList = bills[0].enums
            setupAdapter()

        } else {
            viewModel.loadBillers(args.category)
        }



        viewModel.billersEvent.observe(viewLifecycleOwner) {
            it?.let {
                // The spinner shows only while the outcome is Idle and is hidden by Success,
                // Failure or any other outcome.
                showProgress(it == BillStates.Outcome.Idle)
                when (it) {
                    is BillStates.Outcome.Success -> {

                        // categoryId is set only on a bill taken from the response, which lets the
                        // categoryId filter find it on later visits. A response without a bill
                        // gives an empty Bill() instead.
                        val bill = it.response.a2aResponse?.body?.bill?.apply {
                            categoryId = args.category.id
                        } ?: Bill()

                        enumList = bill.enums


                        // copyToRealmOrUpdate must run inside a write transaction; it inserts the
                        // bill or overwrites the stored one with the same primary key.
                        realm.beginTransaction()
                        realm.copyToRealmOrUpdate(bill)
                        realm.commitTransaction()

                        setupAdapter()
                    }

                    is BillStates.Outcome.Failure -> {
                        mapPayError({ viewModel.loadBillers(args.category) }, it.throwable)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_one_time_payment_step_two, container, false)
    }


    /**
     * Builds a new adapter from the current enumList on each call, and sets the fall-down layout
     * animation first so the new rows animate in.
     */
    private fun setupAdapter() {
        adapter = EnumListAdapter(enumList).apply {
            clickListener = this@OneTimePaymentStepTwoFragment
        }

        requireView().findViewById<RecyclerView>(R.id.mRecyclerViewBillCategoryStepTow).layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                context, R.anim.layout_animation_fall_down
            )!!

        requireView().findViewById<RecyclerView>(R.id.mRecyclerViewBillCategoryStepTow).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }


    /**
     * position indexes enumList, the list the adapter was last built from; tag is not used.
     */
    override fun onItemSelected2(position: Int, tag: String) {

        findNavController().navigate(
            StepTwoDirections(
                category = args.category, enm = enumList[position]
            )
        )
    }

}
