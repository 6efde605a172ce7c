/*
 * Lists the available donations and opens the details screen for a tapped one. onCreate creates
 * the view model and starts loading. The donationsResult observer toggles the progress indicator
 * and, on success, posts the list to donations, whose observer builds the adapter. Taps return
 * through getPosition, which indexes that same donations list.
 */
package com.a2a.madfooatcom.donations.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.callback.PositionCallback
import app.donations.mapper.DonationsListResults
import app.donations.view.DonationsAdapter
import app.donations.view.DonationsFragmentClickListener
import app.donations.view.NavToDonationsDetails
import app.donations.viewmodel.DonationListViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import app.util.ViewUtils

class DonationsFragment : AbstractBaseFragment(), PositionCallback  {
    lateinit var viewModel: DonationListViewModel
    private lateinit var adapter : DonationsAdapter

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.donations_menu, menu);
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_donations, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
         if (item.itemId == R.id.donation){
             findNavController().navigate(R.id.nav_donationsFragment_to_transactions)
         }
        // Returns false even when it navigates, so the selection is not reported as consumed.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.donationsResult
            .observe(viewLifecycleOwner, Observer {
                it?.let {
                    // Progress shows only for Loading and is hidden once Success or Failure
                    // arrives.
                    showProgress(it == DonationsListResults.Result.Loading)
                    when (it) {
                        is DonationsListResults.Result.Success -> {
                            // A missing response, body or list becomes an empty list, which still
                            // reaches the adapter.
                            val entries = it.response.a2AResponse?.body?.donations ?: listOf()
                            // postValue hands the list to the donations observer below on the main
                            // thread.
                            viewModel.donations.postValue(entries)
                        }
                        is DonationsListResults.Result.Failure -> mapPayError(DonationsFragmentClickListener(RetryHandler(this)), it.throwable)
                        else -> {}
                    }
                }
            })

        viewModel.donations.observe(viewLifecycleOwner, Observer {
            it?.let { dashboardItems ->
                adapter = DonationsAdapter(dashboardItems)
                // Each emitted list gets a fresh adapter; this fragment as listener sends taps to
                // getPosition.
                adapter.listener = this
                val rv = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                rv.adapter = adapter
            }
        })
    }

    override fun getPosition(position: Int) {
        val donationsItem = viewModel.donations.value?.get(position)
        // The parentheses make toString apply to the nullable id, so a null item or id gives the
        // text "null"; the details screen parses the id with toIntOrNull, which turns that into 0.
        val id = (donationsItem?.donationID).toString()
        // eDesc goes to ViewUtils.format with aDesc, or an empty string for a null aDesc; a null
        // eDesc gives an empty label.
        val label = donationsItem?.eDesc?.let { ViewUtils.format(it, donationsItem.aDesc ?: "") } ?: ""
        val nav = NavToDonationsDetails(id, label)
        findNavController().navigate(nav)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Must run before onViewCreated reads the lateinit viewModel; loading starts here once per
        // fragment creation, not on each view recreation.
        viewModel = ViewModelProvider(this).get(DonationListViewModel::class.java)
        viewModel.loadDonations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The list screen whose donations a retry loads again (DonationsFragmentClickListener). */
    class RetryHandler(@JvmField val fragment: DonationsFragment)
}
