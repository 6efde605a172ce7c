/*
 * Shows a paged list of transaction history, fed by a view model that holds the page number and
 * the date and service filters, and that fetches pages. onViewCreated resets to page 1, starts the
 * first fetch, and wires the adapter and observers on three LiveData streams: customer results,
 * merchant results and date-grouped entries. The result observers switch between the list and the
 * empty-state view and pass non-empty pages to groupByDate. The grouped observer appends entries
 * to the shared transactions list and sets isLoading, which a scroll listener reads with
 * canPaginate before bumping the page and fetching again. The view model is created in onCreate,
 * which must run before onViewCreated uses it.
 */
package com.a2a.madfooatcom.transaction.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ResourceIds
import app.model.ResultPair
import app.history.result.FetchResults
import app.history.result.TransactionHistoryResults
import app.transaction.ui.TransactionAdapter
import app.transaction.ui.TransactionHistoryClickListener
import app.transaction.ui.TransactionHistoryRetryClickListener
import app.transaction.ui.TransactionHistoryToDetailsDirections
import app.transaction.ui.TransactionHistoryToFilterDirections
import app.transaction.history.TransactionHistoryViewModel

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.financialServices.requesthistory.callbackFilter.ResultFilterCallback
import com.a2a.madfooatcom.transaction.model.TransactionHistory

import unnamed.SessionHolder

/**
 * The fragment passes itself to the filter directions and implements ResultFilterCallback, whose
 * onFilterApplied resets paging and the filter values in the view model.
 */
class TransactionHistoryFragment : AbstractBaseFragment(), ResultFilterCallback {

    /**
     * Assigned in onCreate; any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TransactionHistoryViewModel
    /**
     * Null until onViewCreated builds it, so the grouped-history observer calls it through a safe
     * call.
     */
    private var adapter: TransactionAdapter? = null
    /**
     * While true, the scroll listener requests no further page. Every result sets it true, and
     * only a success or a full grouped batch of 10 or more sets it back to false.
     */
    private var isLoading: Boolean = false

    /**
     * Holds grouped entries from all loaded pages in load order. Click positions index into it,
     * and it is cleared on view creation and when a filter is applied.
     */
    var transactions: ArrayList<ResultPair>? = arrayListOf()

    /**
     * When a filter is applied, scroll paging follows the pagination flag it passes.
     */
    private var canPaginate: Boolean = true

    /**
     * Inflates through the activity's menu inflater rather than the inflater passed in; the filter
     * item it adds is handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.transaction_history_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction_history, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter -> {
                // The guest-mode alert appears only when both the customer and the merchant
                // profile are null; either profile alone is enough to open the filter.
                if(SessionHolder.profileStore.customerProfile  == null) {
                    if(SessionHolder.profileStore.merchantProfile == null) {
                        showGuestModeAlert()
                        return false
                    }
                }
                val local = TransactionHistoryToFilterDirections(this)
                // Navigation runs only while this fragment is still the current destination, so a
                // repeat tap after the graph has moved on does nothing; true is returned either
                // way.
                if(findNavController().currentDestination?.id == R.id.transactionHistoryFragment) {
                    findNavController().navigate(local)
                }
                return true
            }
        }
        // Any other item id is reported as unhandled.
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(b: View, savedInstanceState: Bundle?) {
        super.onViewCreated(b, savedInstanceState)
        // Starting from an empty list and page 1 means each newly created view reloads from the
        // first page instead of appending to earlier entries.
        transactions?.clear()
        viewModel.pageNumber.value = 1
        viewModel.fetchTransactions()

        val context = requireContext()
        val clickListener = object : AdapterOnClickListener {
            override fun onItemSelected2(i: Int, tag: String) {
                // i indexes into transactions. An out-of-range index throws, and so does the
                // non-null cast when the entry has no value or holds another type.
                val value = transactions?.get(i)?.value
                val transaction = value as TransactionHistory

                val local = TransactionHistoryToDetailsDirections(transaction)

                if(findNavController().currentDestination?.id == R.id.transactionHistoryFragment) {
                    findNavController().navigate(local)
                }
            }

        }
        adapter =
            TransactionAdapter(transactions, context, clickListener)
        // The fall-down layout animation is attached before the adapter so it plays when the first
        // items are laid out.
        val controller =
            AnimationUtils.loadLayoutAnimation(this.context, R.anim.layout_animation_fall_down)!!
        requireView().findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.layoutAnimation =
            controller
        requireView().findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.adapter =
            adapter

        viewModel.historyResult.observe(this.viewLifecycleOwner, object: Observer<TransactionHistoryResults.HistoryResult?> {
            override fun onChanged(t: TransactionHistoryResults.HistoryResult?) {
                val result = t ?: return

                // isLoading is set before the type checks, so only a success reopens paging;
                // empty, failure and loading results leave the scroll listener idle.
                isLoading = true
                // The progress bar is made visible only for the HistoryEmpty singleton and hidden
                // for every other result.
                toggleProgressBar(result == TransactionHistoryResults.HistoryResult.HistoryEmpty.instance)

                if (result is TransactionHistoryResults.HistoryResult.HistorySuccess) {
                    isLoading = false
                    val dashboardResponse = result.response
                    val historyResponse = dashboardResponse.a2AResponse?.body?.transactionHistory
                    if (!historyResponse.isNullOrEmpty()) {
                        b.findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.visibility =
                            View.VISIBLE
                        b.findViewById<LinearLayoutCompat>(ResourceIds.mNoTransactionFoundLinearLayoutCompat)!!.visibility =
                            View.GONE
                        // Entries are not added here; the list only grows in the groupedHistory
                        // observer.
                        getViewModel().groupByDate(historyResponse)
                    } else {
                        // Keep the already loaded pages visible
                        if (!transactions.isNullOrEmpty()) {
                            b.findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.visibility =
                                View.VISIBLE
                            b.findViewById<LinearLayoutCompat>(ResourceIds.mNoTransactionFoundLinearLayoutCompat)!!.visibility =
                                View.GONE
                            return
                        }
                        // Reached only when no page has loaded yet, so the empty-state view
                        // replaces the list.
                        b.findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.visibility =
                            View.GONE
                        b.findViewById<LinearLayoutCompat>(ResourceIds.mNoTransactionFoundLinearLayoutCompat)!!.visibility =
                            View.VISIBLE
                    }
                } else if (result is TransactionHistoryResults.HistoryResult.HistoryFailure) {
                    // Errors go to mapPayError with a retry listener built on this fragment.
                    this@TransactionHistoryFragment.mapPayError(TransactionHistoryRetryClickListener(this@TransactionHistoryFragment), result.throwable)
                } else if (result is TransactionHistoryResults.HistoryResult.HistoryLoading) {
                    b.findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.visibility =
                        View.GONE
                    b.findViewById<LinearLayoutCompat>(ResourceIds.mNoTransactionFoundLinearLayoutCompat)!!.visibility =
                        View.VISIBLE
                }
            }
        })

        viewModel.merchantHistoryResult.observe(this.viewLifecycleOwner, object: Observer<FetchResults.FetchResult?> {
            override fun onChanged(t: FetchResults.FetchResult?) {
                val result = t ?: return

                // Like the customer stream, an empty page here shows the empty state only when
                // no earlier pages are listed.
                toggleProgressBar(result == FetchResults.FetchResult.FetchEmpty.instance)

                isLoading = true
               if (result is FetchResults.FetchResult.FetchSuccess) {
                   isLoading = false
                   val dashboardResponse = result.response
                   val historyResponse = dashboardResponse.a2AResponse?.body?.transactionHistory
                   if (!historyResponse.isNullOrEmpty()) {
                       b.findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.visibility =
                           View.VISIBLE
                       b.findViewById<LinearLayoutCompat>(ResourceIds.mNoTransactionFoundLinearLayoutCompat)!!.visibility =
                           View.GONE
                       getViewModel().groupByDate(historyResponse)
                   } else {
                       // Same outcome as the customer stream's early return, written as a single
                       // hasItems choice between the list and the empty-state view.
                       val hasItems = !transactions.isNullOrEmpty()
                       b.findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.visibility =
                           if (hasItems) View.VISIBLE else View.GONE
                       b.findViewById<LinearLayoutCompat>(ResourceIds.mNoTransactionFoundLinearLayoutCompat)!!.visibility =
                           if (hasItems) View.GONE else View.VISIBLE
                   }
               } else if (result is FetchResults.FetchResult.FetchFailure) {
                   // Merchant errors use TransactionHistoryClickListener rather than the retry
                   // listener used for customer errors.
                   this@TransactionHistoryFragment.mapPayError(TransactionHistoryClickListener(this@TransactionHistoryFragment), result.throwable)
               } else if (result is FetchResults.FetchResult.FetchLoading) {
                   b.findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.visibility =
                       View.GONE
                   b.findViewById<LinearLayoutCompat>(ResourceIds.mNoTransactionFoundLinearLayoutCompat)!!.visibility =
                       View.VISIBLE
               }
            }
        })

        viewModel.groupedHistory.observe(this.viewLifecycleOwner, object: Observer<ArrayList<ResultPair>?> {
            override fun onChanged(results: ArrayList<ResultPair>?) {
                // A batch under 10 entries is treated as the last page and locks paging. A full
                // batch leaves paging open so the next page can be requested.
                if (results.isNullOrEmpty() || results.size < 10)  {
                    isLoading = true
                }
                else {
                    isLoading = false
                }
                // Appending instead of replacing keeps earlier pages, and notifyDataSetChanged
                // redraws every row because no changed range is tracked.
                transactions?.addAll(results!!)
                adapter?.notifyDataSetChanged()
            }
        })

        b.findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs only once scrolling has settled and no load is pending, so one
                // fling cannot request several pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    val recyclerView =
                        b.findViewById<RecyclerView>(ResourceIds.mLastTransactionRecyclerView)!!
                    // Example: with 10 items, paging triggers only when
                    // findLastCompletelyVisibleItemPosition returns 9; a result of -1, meaning no
                    // item is fully visible, or an empty adapter gives false.
                    val lastVisibleItemPosition = if (recyclerView.adapter!!.itemCount != 0) {
                        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager?)!!
                        val position = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (position == -1) {
                            false
                        } else
                            position == recyclerView.adapter!!.itemCount - 1

                    } else false

                    // Request the next page once the last item is fully shown
                    if (lastVisibleItemPosition && canPaginate) {
                        // pageNumber must already hold a value. The page is bumped before
                        // fetchTransactions is called, e.g. 1 becomes 2.
                        getViewModel().pageNumber.value = getViewModel().pageNumber.value!!.toInt() + 1
                        getViewModel().fetchTransactions()
                    }
                }
            }
        })
    }

    override fun onFilterApplied(
        trxDirValue: String?,
        trxStatusValue: String?,
        dateFromValue: String?,
        dateToValue: String?,
        isPaginationEnabled: Boolean?
    ) {
        // A filter sets scroll paging from its flag and restarts at page 1. The list is cleared so filtered
        // results do not append to the unfiltered ones; this method does not fetch by itself.
        canPaginate = isPaginationEnabled == true
        viewModel.pageNumber.value = 1
        transactions?.clear()
        viewModel.dateFrom.value = dateFromValue
        viewModel.dateTo.value = dateToValue

        // A null isPaginationEnabled counts as false above. The direction value is stored as
        // serviceName.
        viewModel.serviceName.value = trxDirValue
    }

    /**
     * Exposes the same view model instance as the field, used by the listeners created in this
     * class.
     */
    fun getViewModel(): TransactionHistoryViewModel = viewModel

    @SuppressLint("RestrictedApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back always leads to the dashboard: it pops back to it when the back stack has entries
        // and navigates to it otherwise.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (findNavController().backStack.isNotEmpty()) {
                        findNavController().popBackStack(R.id.dashboardFragment, false)
                    } else {
                        findNavController().navigate(R.id.dashboardFragment)
                    }
                }
            }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed; onActivityCreated runs after onViewCreated, so the owner exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its page number survive view recreation
        // but not removal of the fragment.
        viewModel = ViewModelProvider(this).get(TransactionHistoryViewModel::class.java)

        // Without this call the fragment's menu callbacks above are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both branches return early when the fragment has no view or the layout lacks the progress
     * bar, so calls made after the view is gone are ignored.
     */
    private fun toggleProgressBar(show: Boolean) {
        if (show) {
            this.view ?: return
            this@TransactionHistoryFragment.view?.findViewById<ProgressBar>(ResourceIds.mProgressBar)
                ?: return
            this@TransactionHistoryFragment.view?.findViewById<ProgressBar>(ResourceIds.mProgressBar)?.visibility =
                View.VISIBLE
        } else {
            this.view ?: return
            this@TransactionHistoryFragment.view?.findViewById<ProgressBar>(ResourceIds.mProgressBar)
                ?: return
            this@TransactionHistoryFragment.view?.findViewById<ProgressBar>(ResourceIds.mProgressBar)?.visibility =
                View.GONE
        }

    }

}
