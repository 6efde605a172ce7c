/*
 * Shows ATMs, agents or merchants in one shared RecyclerView, one kind per tab, and filters the
 * visible list by the search box text. The tab listener sets selectedTab and asks
 * LocatorMapViewModel to load that kind. Each LiveData observer installs a fresh adapter built
 * from the list it received. The search subscription then picks the adapter cast from selectedTab,
 * so the tab string and the installed adapter must agree. The view model must be created in
 * onCreate before onViewCreated uses it.
 */
package com.a2a.madfooatcom.locator.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filterable
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import e.a.a.a0.result.Outcomes.AgentResult
import e.a.a.a0.result.Outcomes.AtmResult
import e.a.a.a0.result.Outcomes.BranchResult
import app.agent.request.GetAgentListResponse
import app.agent.request.GetAtmListResponse
import app.agent.request.GetMerchantListResponse
import app.locator.viewmodel.LocatorViewModel as LocatorMapViewModel
import app.util.AdjustTracker
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LocatorListFragment : AbstractBaseFragment() {
    /**
     * Filled in onViewCreated; cleared in onDestroyView so it can be reused when the view is
     * recreated, and disposed for good in onDestroy.
     */
    private val disposables = CompositeDisposable()
    private lateinit var viewModel: LocatorMapViewModel
    /**
     * Holds the last successful list of this kind; stays null until the first response with a body
     * arrives.
     */
    private var agentList: ArrayList<GetAgentListResponse.A2AResponse.A2AResponseBody.Agent>? = null
    private var merchantList: ArrayList<GetMerchantListResponse.A2AResponse.Body.Merchant>? = null
    private var atmList: ArrayList<GetAtmListResponse.A2AResponse.Body.Atm>? = null
    /**
     * Only "ATM", "Agent" and "Merchant" are matched by the search filter; any other value makes
     * search do nothing.
     */
    private var selectedTab: String = "ATM"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.locator_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_locator_list, container, false)
    }

    /**
     * Returns false for other items so they are left for other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.locator_map) {
            findNavController().navigate(R.id.action_locatorListFragment_to_locatorMapFragment)
            return true
        }
        return false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tab listener is added afterwards and only reports later selections, so the first
        // tab's data is loaded here directly.
        selectedTab = "ATM"
        viewModel.loadAtms()

        requireView().findViewById<TabLayout>(R.id.mLocatorListTab)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The order of steps matters here. Clearing the text fires a text change event
                    // while selectedTab still names the previous tab, so the old adapter is
                    // filtered with empty text. The new load and tab name come after that. For
                    // example, switching from ATM to Agent resets the ATM filter first, then loads
                    // agents.
                    when (tab?.position) {
                        0 -> {
                            requireView().findViewById<EditText>(R.id.mLocatorListSearchView).text.clear()
                            viewModel.loadAtms()
                            selectedTab = "ATM"
                            // Only the ATM tab sends a tracking event.
                            AdjustTracker.trackEvent("pdbc1d")
                        }
                        1 -> {
                            requireView().findViewById<EditText>(R.id.mLocatorListSearchView).text.clear()
                            viewModel.loadAgents()
                            selectedTab = "Agent"
                        }
                        2 -> {
                            requireView().findViewById<EditText>(R.id.mLocatorListSearchView).text.clear()
                            viewModel.loadMerchants()
                            selectedTab = "Merchant"
                        }
                    }

                }

                // Reselecting the current tab does not reload it or clear the search.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

            })
        // Filter the list of the selected tab as the search text changes
        requireView().findViewById<EditText>(R.id.mLocatorListSearchView)
            .textChangeEvents()
            .skipInitialValue()
            .subscribe { event ->
                val arrayAdapter: Filterable
                // The adapter cast is chosen by selectedTab, so the string must match the type of
                // the adapter on the list. If no adapter of that type is set yet, or the tab string is unknown,
                // the event is dropped.
                when {
                    selectedTab == "ATM" -> {
                        val atmAdapter =
                            requireView().findViewById<RecyclerView>(R.id.mLocatorListRecyclerView).adapter
                                ?: return@subscribe
                        arrayAdapter = (atmAdapter as? LocatorAtmListAdapter) ?: return@subscribe
                    }
                    selectedTab == "Agent" -> {
                        val agentAdapter =
                            requireView().findViewById<RecyclerView>(R.id.mLocatorListRecyclerView).adapter
                                ?: return@subscribe
                        arrayAdapter = (agentAdapter as? LocatorAgentListAdapter) ?: return@subscribe
                    }
                    selectedTab == "Merchant" -> {
                        val merchantAdapter =
                            requireView().findViewById<RecyclerView>(R.id.mLocatorListRecyclerView).adapter
                                ?: return@subscribe
                        arrayAdapter = (merchantAdapter as? LocatorMerchantListAdapter) ?: return@subscribe
                    }
                    else -> {
                        return@subscribe
                    }
                }
                // Filtering works on the adapter now on the list. A new adapter from a later load
                // starts unfiltered, even if search text remains.
                arrayAdapter.filter.filter(event.text)
            }
            .addTo(disposables)


        // Each observer replaces the shared list's adapter, so the list shows whichever kind
        // produced a result last.
        viewModel.agentsLiveData.observe(viewLifecycleOwner) {result ->
            result?.also {
                // The progress indicator is shown only while the result is Idle and hidden for any
                // other state.
                showProgress(result == AgentResult.Idle)
                when (result) {
                    is AgentResult.Success -> {
                        // When the body is missing, the previous list of this kind is kept. The
                        // adapter below is then built from that list, which may still be null.
                        if (result.response.a2AResponse?.body != null) {
                            agentList = result.response.a2AResponse?.body?.agents!!
                        }

                        // context!! assumes the fragment is attached when the result is delivered;
                        // observing with viewLifecycleOwner limits delivery to while the view
                        // exists.
                        val agentAdapter = LocatorAgentListAdapter(agentList, context!!)
                        requireView().findViewById<RecyclerView>(R.id.mLocatorListRecyclerView).adapter =
                            agentAdapter
                    }
                    is AgentResult.Failure -> mapPayError({ }, result.throwable)
                }

            }
        }
        viewModel.merchantsLiveData.observe(viewLifecycleOwner) { result ->
            result?.also {
                showProgress(it == BranchResult.Idle)
                when (result) {
                    is BranchResult.Success -> {
                        if (result.response.a2AResponse?.body != null) {
                            merchantList = result.response.a2AResponse?.body?.merchants!!
                        }
                        val merchantAdapter = LocatorMerchantListAdapter(merchantList, context!!)
                        requireView().findViewById<RecyclerView>(R.id.mLocatorListRecyclerView).adapter =
                            merchantAdapter
                    }
                    is BranchResult.Failure -> mapPayError({ }, result.throwable)
                }
            }
        }
        viewModel.atmsLiveData.observe(viewLifecycleOwner) { result ->
                result?.also {
                    showProgress(it == AtmResult.Idle)
                    when (result) {
                        is AtmResult.Success -> {
                            if (result.response.a2AResponse?.body != null) {
                                atmList = result.response.a2AResponse?.body?.atms!!
                            }
                            val atmAdapter = LocatorAtmListAdapter(atmList, context!!)
                            requireView().findViewById<RecyclerView>(R.id.mLocatorListRecyclerView).adapter =
                                atmAdapter
                        }
                        is AtmResult.Failure -> mapPayError({ }, result.throwable)
                    }
                }
        }


    }

    /**
     * Registering with viewLifecycleOwner removes the back callback when the view is destroyed.
     * While the view exists, back always goes to the dashboard rather than popping this fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as ComponentActivity?)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(R.id.dashboardFragment)
                }
            })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the map menu item never appears.
        setHasOptionsMenu(true)
        // Scoped to this fragment, so the model and its LiveData survive view recreation but not
        // the fragment itself.
        viewModel = ViewModelProvider(this).get(LocatorMapViewModel::class.java)
    }

    /**
     * Dispose is final, so a CompositeDisposable disposed here would dispose anything added to it
     * later; this runs only once the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * clear() drops the search subscription tied to the old view while keeping the container
     * usable for the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
