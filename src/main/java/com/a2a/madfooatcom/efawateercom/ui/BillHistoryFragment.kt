/*
 * Shows the payment history of one bill passed in through navigation arguments. The header is
 * filled from the bill's descriptions. An inquiry is then started through BillInquiryViewModel,
 * and its billHistory result is observed. A successful result is flattened into history entries,
 * grouped by formatted process date and posted to billItems, whose observer gives the groups to a
 * BillHistoryAdapter or shows the no-bills layout. A failed result shows that layout and passes
 * the error to mapPayError with a retry that repeats the inquiry.
 */
package com.a2a.madfooatcom.efawateercom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.mimevo.nav.BillHistoryFragmentArgs
import app.billing.adapter.BillHistoryAdapter
import app.billing.request.BillHistoryGroup
import app.billing.request.BillInquiryResponse
import app.fees.result.ResponseResult
import app.bill.inquiry2.BillInquiryViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import kotlinx.android.synthetic.main.fragment_bill_history.view.*
import app.util.ViewUtils

class BillHistoryFragment : AbstractBaseFragment() {

    val args by navArgs<BillHistoryFragmentArgs>()
    lateinit var viewModel: BillInquiryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so the inquiry state lasts as long as the
        // fragment.
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory)[BillInquiryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_bill_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name stays null when billerEDesc is null; otherwise ViewUtils.localize chooses
        // between billerEDesc and billerADesc.
        view.mBillNameTextView.text = args.bill.billerEDesc?.let { ViewUtils.localize(it, args.bill.billerADesc) }
        view.mBillNoTextView.text = args.bill.billingNo.orEmpty()
        view.mServiceTypeAppCompatTextView.text = args.bill.serviceTypeEDesc?.let { ViewUtils.localize(it, args.bill.serviceTypeADesc) }

        // This runs on every view creation, so coming back to this screen fetches the history
        // again.
        viewModel.fetchBillInquiry(args.bill)

        viewModel.billHistory.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // Progress is shown only while the result is Loading, and it is hidden once a Success
            // or Failure arrives.
            showProgress(response == ResponseResult.Result.Loading)

            when (response) {
                is ResponseResult.Result.Success -> {
                    val billHistoryGroups = arrayListOf<BillHistoryGroup>()
                    // Gathers every HisBill of every sub-bill into one flat list. Sub-bills
                    // without hisBills add nothing, and when bills is null or empty no groups are
                    // built and an empty list is posted.
                    val billList: ArrayList<BillInquiryResponse.A2AResponse.Body.Bill.SubBill.HisBill?> = arrayListOf()
                    response.response.a2AResponse!!.body!!.bill!!.let {
                        if (!it.bills.isNullOrEmpty()) {
                            if (it.bills != null) {
                                for (subBill in it.bills!!.iterator()) {
                                    if (subBill?.hisBills != null) {
                                        billList.addAll(subBill.hisBills!!)
                                    }
                                }
                            }

                            // Group the history entries by their formatted process date
                            val groups = billList.groupBy {
                                // The key is null when processDate is missing or
                                // ViewUtils.parseDate cannot read it. groupBy keeps keys in
                                // first-seen order, so entries dated A, B, A give two groups: A
                                // with two items, then B with one.
                                it?.processDate
                                    ?.let { pDate -> ViewUtils.parseDate(pDate)?.let { pDate1 -> ViewUtils.formatDate(pDate1) } }
                            }
                            groups.forEach { (key, value) ->
                                run {
                                    val billHistoryGroup = BillHistoryGroup()
                                    // Entries without a parseable processDate are grouped under
                                    // an empty date.
                                    billHistoryGroup.date = key ?: ""
                                    value.forEach { billHistoryGroup.items.add(it) }
                                    billHistoryGroups.add(billHistoryGroup)
                                }
                            }
                        }
                    }

                    // An empty list is posted too, which lets BillListObserver switch to the
                    // no-bills layout.
                    viewModel.billItems.postValue(billHistoryGroups)
                }

                is ResponseResult.Result.Failure -> {
                    view.mNoBillsFoundLinearLayoutCompat!!.visibility = View.VISIBLE
                    // The retry repeats the same inquiry for args.bill, and its new result comes
                    // back through this observer.
                    mapPayError({ viewModel.fetchBillInquiry(args.bill) }, response.throwable)
                }

                else -> {
                    //Do Nothing
                }
            }
        }

        viewModel.billItems.observe(viewLifecycleOwner, BillListObserver(view))
    }

    /**
     * Handles the grouped history. A null value changes nothing, and an empty list shows the
     * no-bills layout. A non-empty list hides that layout and installs a fresh BillHistoryAdapter
     * on each update.
     */
    class BillListObserver(private val view: View) : Observer<Any?> {
        override fun onChanged(obj: Any?) {
            val billHistoryGroups = obj as ArrayList<BillHistoryGroup>?
            if (billHistoryGroups != null) {
                if (billHistoryGroups.isNotEmpty()) {
                    view.mNoBillsFoundLinearLayoutCompat!!.visibility = View.GONE
                    view.mBillHistoryRecyclerView!!.isNestedScrollingEnabled = false
                    val billHistoryAdapter = BillHistoryAdapter(billHistoryGroups)
                    view.mBillHistoryRecyclerView!!.adapter = billHistoryAdapter
                } else {
                    view.mNoBillsFoundLinearLayoutCompat!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /** The screen whose bill BillHistoryClickListener inquires again, as this$0. */
    class RetryHandler(@JvmField val `this$0`: BillHistoryFragment)
}
