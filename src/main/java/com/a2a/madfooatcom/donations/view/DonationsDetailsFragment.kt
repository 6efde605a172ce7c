/*
 * Shows the entries of one donation, loaded by the id in the navigation arguments, and opens the
 * payment screen for a tapped entry. onCreate creates the view model and starts the load. The
 * detailsResult observer drives the progress indicator and, on success, fills donationDetails,
 * whose observer builds the adapter. Taps come back through getPosition, which reads that same
 * donationDetails list.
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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.callback.PositionCallback
import app.common.live.DefaultAmount
import app.donations.mapper.DonationsDetailsResults
import app.donations.view.DetailsItemClickListener
import app.donations.view.DonationDetailsAdapter
import app.donations.view.DonationsDetailsArgs
import app.donations.view.NavToPaymentDonations
import app.donations.viewmodel.DonationDetailsViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import app.util.ViewUtils

class DonationsDetailsFragment : AbstractBaseFragment() , PositionCallback {
    /**
     * Read lazily from the fragment's arguments by the navArgs delegate; entityName is passed
     * unchanged to the payment screen.
     */
    val args: DonationsDetailsArgs by navArgs()
    lateinit var viewModel: DonationDetailsViewModel
    private lateinit var adapter: DonationDetailsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         setHasOptionsMenu(true)
        // The load that follows parses donationsID with toIntOrNull: "12" loads 12, while a
        // non-numeric id such as "12a" loads 0.
        viewModel = ViewModelProvider(this).get(DonationDetailsViewModel::class.java)
        //Load the donation details.
        viewModel.loadDonationDetails(args.donationsID.toIntOrNull() ?: 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.donations_menu, menu);
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_donations_details, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.donation){
            findNavController().navigate(R.id.nav_donationsFragment_to_transactions)
        }
        // Returns false even after navigating, so the selection is reported as not consumed.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.detailsResult
            .observe(viewLifecycleOwner, Observer {
                it?.let {
                    // Progress shows only while the result is Loading and is hidden for Success
                    // and Failure.
                    showProgress(it == DonationsDetailsResults.Result.Loading)
                    when (it) {
                        is DonationsDetailsResults.Result.Success -> {
                            // A missing response, body or list becomes an empty list, which still
                            // reaches the adapter and clears the rows.
                            val entry = it.response.a2AResponse?.body?.donations ?: listOf()
                            // postValue delivers the list later on the main thread, where the
                            // donationDetails observer below rebuilds the adapter.
                            viewModel.donationDetails.postValue(entry)
                        }
                        is DonationsDetailsResults.Result.Failure -> mapPayError(DetailsItemClickListener(RetryHandler(this)), it.throwable)
                        else -> {}
                    }
                }
            })

        viewModel.donationDetails.observe(viewLifecycleOwner, Observer {
            it?.let { transactionDetails ->
                adapter = DonationDetailsAdapter(transactionDetails)
                // Every emitted list gets a new adapter; this fragment as listener routes taps to
                // getPosition.
                adapter.listener = this
                val rv = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                rv.adapter = adapter
            }
        })
    }

    override fun getPosition(position: Int) {
        // The list held by donationDetails is the one the adapter was built from, so the tapped
        // position indexes it directly.
        val donationsDetails = viewModel.donationDetails.value?.get(position)
        val businessId = donationsDetails?.businessEntityid ?: ""
        // eDesc goes to ViewUtils.format with aDesc, or an empty string for a null aDesc; a null
        // eDesc gives an empty label, and the title below follows the same rule.
        val label = donationsDetails?.eDesc?.let { ViewUtils.format(it, donationsDetails.aDesc ?: "") } ?: ""
        val nav = NavToPaymentDonations(businessId, label, args.entityName)
        val title = donationsDetails?.eTitle?.let { ViewUtils.format(it, donationsDetails.aTitle ?: "") } ?: ""

        // Stored in the shared DefaultAmount holder before navigating, so it is already set when
        // the payment screen is created.
        DefaultAmount.value = title

        findNavController().navigate(nav)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The details screen whose entries a retry loads again (DetailsItemClickListener). */
    class RetryHandler(@JvmField val fragment: DonationsDetailsFragment)
}
