/*
 * Lists the results of an inquiry over several bills and leads on to payment confirmation. On
 * creation it keeps only the inquiry results whose billNo matches a registered bill's billingNo.
 * It copies that bill's nick name, biller name and service title onto them and publishes the list
 * through BillsViewModel.bills. Once the view exists, the observer fills the bulk list, and the
 * pay button sends the registered bills and the gathered results to the confirmation screen.
 */
package com.a2a.madfooatcom.efawateercom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mimevo.nav.BulkInquiryFragmentArgs
import app.mimevo.nav.BulkInquiryToConfirmationDirections
import app.billing.adapter.BulkInquiryAdapter
import app.bill.inquiry2.BillsViewModel
import app.util.AdjustTracker
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_bulk_inquiry.view.*
import app.util.ViewUtils

class BulkInquiryFragment : AbstractBaseFragment() {

    /**
     * Gathers the results shown on screen; the pay button hands them to the confirmation screen.
     */
    val bills = PayListViewModel.InquireBillsResponse()
    private val args by navArgs<BulkInquiryFragmentArgs>()
    private lateinit var adapter : BulkInquiryAdapter
    private val disposables = CompositeDisposable()

    lateinit var viewModel: BillsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(BillsViewModel::class.java)

        // Attach the registered bill details to each matching inquiry result
        viewModel.billList.clear()
        // Each inquiry is checked against every registered bill. An inquiry matching two bills
        // with the same billingNo is added twice, and one matching none is left out.
        args.billInquiry.forEachIndexed { index, billInquire ->
            run {
                args.bill.forEach {
                    if (billInquire.billNo == it.billingNo) {
                        viewModel.billList.add(billInquire)
                        // Fields set after the add still show on the listed item, since
                        // billInquire and args.billInquiry[index] are the same element.
                        args.billInquiry[index].nickName = it.nickName
                        args.billInquiry[index].billerName = it.billerEDesc?.let { desc -> ViewUtils.localize(desc, it.billerADesc) }
                        args.billInquiry[index].serviceTitle = it.serviceTypeEDesc?.let { desc -> ViewUtils.localize(desc, it.serviceTypeADesc) }
                    }
                }
            }
        }
        // Set in onCreate, so the observer attached in onViewCreated receives this list as soon as
        // it starts.
        viewModel.bills.value = viewModel.billList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_bulk_inquiry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupView(view)

        // bills outlives the view, and LiveData sends its current value again to each new
        // observer, so the list is emptied first to avoid duplicate entries when the view is
        // recreated.
        bills.clear()
        viewModel.bills.observe(viewLifecycleOwner) { bulkInquiry ->
            bulkInquiry?.forEach {
                bills.add(it!!)
            }
            bulkInquiry?.let {
                BulkInquiryAdapter(it).apply {
                    adapter = this
                }
            }?.let {
                // A new adapter replaces the old one for each emitted list, and nothing is set
                // when the value is null.
                view.mBulkInquiryRecyclerView.adapter = it
            }
        }

        view.mPayAppCompatButton
            .clicks()
            .subscribe {
                AdjustTracker.trackEvent("PAY_NOW_EVENT_TOKEN")
                // Navigates with everything collected into bills since the view was created.
                val action = BulkInquiryToConfirmationDirections(args.bill, bills)
                findNavController().navigate(action)
            }.addTo(disposables)

    }

    override fun onDestroyView() {
        // Ends the click subscription together with the view. clear() rather than dispose() keeps
        // the container usable when the view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
