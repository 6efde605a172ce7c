/*
 * Lists pending requests in two tabs and opens a details screen when an item is tapped. onCreate
 * creates both view models. onViewCreated then requests the pending list and the PSP providers,
 * and observes each result. A successful list result is filtered into pendingTransactions and
 * filteredTransactions, and pendingTransactions goes into the RecyclerView adapter. Later tab
 * selections swap the adapter between the two lists. The adapter calls back into onItemSelected2,
 * which reads the same lists to build the navigation action. The observer is the only writer of
 * the lists, so the tabs and the clicks always see the data from the latest success.
 */
package com.a2a.madfooatcom.financialServices.pendingrequests.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.payment.livedata.PendingRequestViewModel
import app.pending.mapping.TransactionResults.PendingResultBase
import app.pending.ui.IncomingRequestsDetailsDirections
import app.pending.ui.OutgoingRequestsDetailsDirections
import app.pending.ui.PendingRequestsAdapter
import app.pending.ui.PendingRequestsClickListener
import app.pending.ui.PendingRequestsStateObserver
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.financialServices.pendingrequests.model.TransactionData
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel
import com.google.android.material.tabs.TabLayout

class PendingRequestsFragment : AbstractBaseFragment(), AdapterOnClickListener {
    /**
     * Both view models are assigned in onCreate, which runs before onViewCreated reads them.
     */
    lateinit var viewModel: PendingRequestViewModel
    lateinit var viewModelLookup: ProvidersBeneficiariesViewModel

    /**
     * Both lists start empty. Until the first successful result, tabs show the empty state and no
     * item can be clicked.
     */
    private var pendingTransactions: List<TransactionData>? = listOf()
    private var filteredTransactions: List<TransactionData>? = listOf()
    /**
     * A tag equal to the empty string builds outgoing details from pendingTransactions. Any other
     * tag builds incoming details from filteredTransactions. The `!!` throws if the chosen list is
     * null, and get throws if position is outside it.
     */
    override fun onItemSelected2(position: Int, tag: String) {
        val action = if (tag == "") {
            OutgoingRequestsDetailsDirections(
                pendingTransactions?.get(position)!!
            )
        } else {
            IncomingRequestsDetailsDirections(
                filteredTransactions?.get(position)!!
            )
        }

        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_pending_requests, container, false)
    }

    override fun onViewCreated(viewMaster: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewMaster, savedInstanceState)
        // Both requests run each time the view is created, for example when returning from a
        // details screen.
        viewModel.listPendingRequests()

        viewModelLookup.fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.PSP.lookupKey)

        // Observers tied to viewLifecycleOwner stop when the view is destroyed. This keeps
        // findViewById calls on viewMaster limited to a live view.
        viewModelLookup.banksResultEvent.observe(viewLifecycleOwner, PendingRequestsStateObserver(this))


        viewModel.listResult.observe(viewLifecycleOwner, object : Observer<PendingResultBase> {
            override fun onChanged(value: PendingResultBase) {
                // Progress shows only while the value is Idle. Any success or failure hides it.
                showProgress(value == PendingResultBase.Idle)
                when (value) {
                    is PendingResultBase.PendingSuccess -> {
                        val resultBody =
                            value.response.a2AResponse?.body?.listRtpTransactionsResult?.transactionList
                        pendingTransactions =
                            resultBody?.filter { it?.direction == "" && it.status == "PEND" }
                        filteredTransactions =
                            resultBody?.filter { it?.direction == "" && it.status == "PEND" }
                        viewMaster.findViewById<RecyclerView>(ResourceIds.mRecyclerView).adapter =
                            PendingRequestsAdapter(
                                pendingTransactions,
                                requireActivity(),
                                this@PendingRequestsFragment
                            )
                        // A missing list hides the empty state, only an empty one shows it
                        viewMaster.findViewById<ConstraintLayout>(ResourceIds.noTransaction).visibility =
                            if (pendingTransactions?.isEmpty() == true) View.VISIBLE else View.GONE


                    }
                    is PendingResultBase.PendingFailure -> {
                        // On failure, the lists and adapter from any earlier success stay as they
                        // were. The error is handed to mapPayError along with a listener holding
                        // this fragment.
                        mapPayError(
                            PendingRequestsClickListener(FragmentHolder(this@PendingRequestsFragment)),
                            value.throwable
                        )
                    }

                }
            }
        })


        viewMaster.findViewById<TabLayout>(ResourceIds.mTabLayout)
            .addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 0 shows pendingTransactions and 1 shows filteredTransactions. Any
                    // other position returns without touching the adapter or the empty state.
                    val data = when (tab.position) {
                        0 -> pendingTransactions
                        1 -> filteredTransactions
                        else -> return
                    }
                    // A new adapter is built on each selection from the lists as they stand now.
                    viewMaster.findViewById<RecyclerView>(ResourceIds.mRecyclerView).adapter =
                        PendingRequestsAdapter(
                            data,
                            requireActivity(),
                            this@PendingRequestsFragment
                        )
                    viewMaster.findViewById<ConstraintLayout>(ResourceIds.noTransaction).visibility =
                        if (data?.isEmpty() == true) View.VISIBLE else View.GONE
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes both view models to the fragment. They survive view
        // recreation but are cleared when the fragment is destroyed.
        viewModel = ViewModelProvider(this).get(PendingRequestViewModel::class.java)
        viewModelLookup =
            ViewModelProvider(this).get(ProvidersBeneficiariesViewModel::class.java)

    }

    /** Hands the fragment to PendingRequestsClickListener, which retries the list. */
    class FragmentHolder(@JvmField val fragment: PendingRequestsFragment)

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
