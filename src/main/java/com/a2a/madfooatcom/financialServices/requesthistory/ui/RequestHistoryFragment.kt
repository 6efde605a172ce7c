/*
 * Shows this user's request-money transaction history in a list and lets them filter it or open
 * one entry's details. onCreate builds the view model and onViewCreated uses it, so the view model
 * exists before the screen asks for transactions. The items list is shared with the adapter: both
 * onViewCreated and onFilterApplied empty it before new results arrive. The filter screen gets
 * this fragment as its ResultFilterCallback and sends its chosen values back through
 * onFilterApplied, which stores them in the view model.
 */
package com.a2a.madfooatcom.financialServices.requesthistory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.model.ResultPair
import transaction.history.ui.TransactionHistoryAdapter
import app.history.ui.RequestHistoryFilterDirections as ActionTransactionFilter
import app.history.ui.RequestHistoryToTransactionDetailsDirections as ActionTransactionToTransactionDetails
import app.history.ui.RequestHistoryObserver
import app.history.ui.TransactionsListObserver
import app.lookup.spinner.TransactionHistoryViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.financialServices.requesthistory.callbackFilter.ResultFilterCallback
import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail
import unnamed.SessionHolder

class RequestHistoryFragment : AbstractBaseFragment() ,ResultFilterCallback{

    /**
     * Clears the shared list first, so older rows are gone before results for the new filter
     * arrive. It then copies each filter value into the view model's matching field. The flag
     * argument is not used.
     */
    override fun onFilterApplied(
        trxDirValue: String?,
        trxStatusValue: String?,
        dateFromValue: String?,
        dateToValue: String?,
        flag: Boolean?
    ) {

        items?.clear()
        viewModel.dateFrom.value = dateFromValue
        viewModel.dateTo.value = dateToValue
        viewModel.trxDirection.value = trxDirValue
        viewModel.trxStatus.value = trxStatusValue


    }

    lateinit var viewModel: TransactionHistoryViewModel
    var adapter: TransactionHistoryAdapter? = null
    /**
     * This same list object is passed to the adapter, so clearing or filling it here changes what
     * the adapter holds.
     */
    var items: ArrayList<ResultPair>? = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this).get(TransactionHistoryViewModel::class.java)
        // Without this call the fragment is not asked to build its menu, so the filter item would
        // never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_request_history, container, false)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.transaction_history_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empties the list before the first request, because the fragment object and its list can
        // outlive a destroyed view.
        items?.clear()
        viewModel.listRtpTransactions()


        adapter =
            TransactionHistoryAdapter(
                items,
                requireContext(),
                object : AdapterOnClickListener {
                    // The entry at the tapped position must hold a TrxDetail value, or the cast
                    // fails. That entry is passed as the argument of the details navigation
                    // action.
                    override fun onItemSelected2(position: Int, tag: String) {
                        val item =
                            (items?.get(position)?.value as TrxDetail)

                        val action = ActionTransactionToTransactionDetails(item)

                        this@RequestHistoryFragment.findNavController().navigate(action)
                    }
                }
            )

        val layoutAnimationController: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_fall_down
            )!!
        // Looks up the same RecyclerView twice: first to set the fall-down layout animation, then
        // to attach the adapter.
        requireView().findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView).layoutAnimation =
            layoutAnimationController
        requireView().findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)
            .adapter = adapter

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even while the fragment stays alive.
        viewModel.requestMoneyResult
            .observe(viewLifecycleOwner, RequestHistoryObserver(this, view))

        viewModel.transactionList.observe(
            viewLifecycleOwner, TransactionsListObserver(this)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {

        return when (item.itemId)
        {
            R.id.filter ->
            {

                // Without any stored user data the app is in guest mode
                if (SessionHolder.profileStore.loginInfo == null && SessionHolder.profileStore.registrationInfo == null)
                {
                    showGuestModeAlert()
                    return false
                }
                val action =
                    ActionTransactionFilter(this@RequestHistoryFragment)

                // The Navigation component rejects an action that is not valid from the current
                // destination. Checking for this fragment first avoids that, for example when the
                // tap is handled after navigation has already moved away.
                if (this.findNavController().currentDestination?.id
                    == R.id.requestHistoryFragment) {
                    this.findNavController().navigate(action)
                }
                true
            }
            else -> false
        }
    }



}
