/*
 * Shows the bills passed in through navigation, grouped by biller. It lets the user tick bills and
 * edit amounts, then requests fees and moves on to the bulk inquiry screen. onCreate seeds the
 * view model's selection and billsLiveData from the arguments. onViewCreated turns those bills
 * into header and content BillEntry rows on billItemsEvent, and a fresh PayListAdapter is built
 * from them. Row clicks return through onItemSelected2 and edited amounts through onResult; both
 * rely on the position stored by the last click. The pay button builds an amount list, calls
 * calculateFees and, on Success, navigates with the selection and the bills that carry fees.
 */
package com.a2a.madfooatcom.efawateercom.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.billing.request.BillEntry
import app.fees.result.FeesRepository.Result as Result2
import app.mimevo.nav.PartialBulkInquiryFragmentArgs
import app.mimevo.nav.PartialBulkToBulkInquiryDirections
import app.mimevo.nav.PartialBulkToEditBillAmountDirections
import app.billing.adapter.PayListAdapter
import io.reactivex.rxkotlin.addTo as track
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.a2a.madfooatcom.efawateercom.viewmodel.PartialBulkInquiryViewModel
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.util.key
import app.util.prepare

/**
 * Acts as the adapter's click listener and as the ResultCallBack handed to the edit screen, so
 * edited amounts come back to onResult.
 */
class PartialBulkInquiryFragment : AbstractBaseFragment(), AdapterOnClickListener,
    ResultCallBack {

    private lateinit var viewModel: PartialBulkInquiryViewModel

    private lateinit var adapter: PayListAdapter

    /**
     * Bulk bill of the last clicked row; onResult writes the edited amount into this object.
     */
    private var bulkBill: BulkInquiryResponse.A2AResponse.Body.Bill? = null

    private var regBill: GetRegBillingResponse.A2AResponse.Body.Bill? = null

    /**
     * Sentinel for no row clicked yet; onResult indexes items with selectedPosition and relies on
     * a click having happened first.
     */
    private val noPosition: Int = -1

    private val args: PartialBulkInquiryFragmentArgs by navArgs()

    private var selectedPosition: Int = noPosition

    /**
     * Always points to the list the current adapter shows, so positions from the adapter index it
     * directly.
     */
    private var items: ArrayList<BillEntry>? = arrayListOf()

    /**
     * Holds the pay button click subscription and is also given to each adapter.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Filled only on a fee Success and cleared in onViewCreated, so a recreated view starts empty.
     */
    private val inquiredBills = PayListViewModel.InquireBillsResponse()

    /**
     * Position counts header rows too, because items holds both header and content entries.
     */
    override fun onItemSelected2(position: Int, tag: String) {
        selectedPosition = position
        bulkBill = items?.get(position)?.bulkBill as BulkInquiryResponse.A2AResponse.Body.Bill?
        regBill = items?.get(position)?.regBill as GetRegBillingResponse.A2AResponse.Body.Bill?
        val action = when(tag) {
            // Edit opens the amount editor with both bills and this fragment as the callback; both
            // bills must be non-null or the !! throws.
            R.id.mImageViewEdit.toString() -> {
                PartialBulkToEditBillAmountDirections(
                    regBill!!,
                    bulkBill!!,
                    this
                )
            }

            // Checkbox toggles the bill's own flag and its membership in the selection, keeping
            // the two in step.
            R.id.selectCheckBox.toString() -> {
                val bill = regBill!!
                bill.selected = !bill.selected
                if (viewModel.selection.contains(bill)) {
                    viewModel.selection.remove(bill)
                } else {
                    viewModel.selection.add(bill)
                }

                // The counter reaches the pay button through the errorMessage observer; with 3 of
                // 5 ticked it reads "3/5".
                viewModel.errorMessage.value =
                    "${viewModel.selection.size}/${viewModel.selectedCount}"
                // Drives PayButtonObserver, so the button is enabled only while at least one bill
                // is ticked.
                viewModel.loading.value = viewModel.selection.size > 0
                adapter.notifyDataSetChanged()
                // Returns early so no navigation happens for a checkbox toggle; other tags are
                // ignored the same way.
                return
            }
            else -> {
                return
            }
        }

        findNavController().navigate(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(
            PartialBulkInquiryViewModel::class.java
        )

        /**
         * Fill [viewModel.selection] with the bills of [args.billInquiry] that start selected:
         * those whose inquired bill allows partial payment or has a non-zero due amount
         * **/
        args.billInquiry.forEach { regBill ->
            args.bill.forEach { bulkBill ->
                if (bulkBill.billNo == regBill.billingNo) {
                    // A null dueAmount also counts as not 0.0, so such a bill starts selected;
                    // allowPart false with dueAmount 0.0 does not.
                    if ((bulkBill.allowPart == true) || ((bulkBill.dueAmount != 0.0))) {
                        viewModel.selection.add(regBill)
                    }
                }
            }
        }

        // Clearing first keeps bills equal to args.bill instead of growing each time onCreate
        // runs.
        viewModel.bills.clear()
        viewModel.bills.addAll(args.bill)
        // Setting this value triggers the row building observer once the view exists.
        viewModel.billsLiveData.value = viewModel.bills
        // The denominator is the number of inquired bills, matching selectedCount set later.
        viewModel.errorMessage.postValue("${viewModel.selection.size}/${args.billInquiry.size}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_patial_bulk_inquiry, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inquiredBills.clear()
        view.prepare()
        viewModel.billsLiveData.observe(viewLifecycleOwner, object :
            Observer<java.util.ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>> {
            override fun onChanged(bulkBills: java.util.ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>?) {
                if (bulkBills == null) return
                // Stores the total used as the denominator when checkboxes change the counter.
                viewModel.selectedCount = args.billInquiry.size

                // groupBy keeps keys in first-seen order, so each header is followed by its bills,
                // for example H1, b1, b2, H2, b3.
                viewModel.billItemsEvent.value = arrayListOf<BillEntry>().apply {
                    args.billInquiry.groupBy {
                        it.billerEDesc?.key(
                            it.billerADesc
                        )
                    }.forEach {

                        /* Header item for every biller group */
                        add(
                            BillEntry(
                                1,
                                it.key,
                                it.key
                            )
                        )

                        /* Content item for every bill of the group,
                        which holds the regBill and its matching bulkBill object */
                        it.value.forEach { regBill ->
                            add(
                                BillEntry(
                                    2,
                                    regBill,
                                    bulkBills.lastOrNull { bulk ->
                                        bulk.billNo == regBill.billingNo
                                    })
                            )
                        }
                    }
                }
            }
        })

        // Each emission rebuilds the adapter and replaces items, keeping click positions and
        // onResult aligned with what is shown.
        viewModel.billItemsEvent.observe(viewLifecycleOwner, object :
            Observer<java.util.ArrayList<BillEntry>> {
            override fun onChanged(it: java.util.ArrayList<BillEntry>?) {
                if (it == null) return
                items?.clear()
                items = it
                adapter = PayListAdapter(it, disposables)

                val recyclerView = view.findViewById<RecyclerView>(R.id.mBulkInquiryRecyclerView)
                val controller =
                    AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)!!
                recyclerView.layoutAnimation = controller
                recyclerView.adapter = adapter
                adapter.adapterOnClickListener = this@PartialBulkInquiryFragment
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(it: String?) {
                if (it == null) return
                val mPayAppCompatButton = view.findViewById<AppCompatButton>(R.id.mPayAppCompatButton)
                mPayAppCompatButton.text = "${getText(R.string.pay_select_bills)} $it"

            }

        })

        // The loading flag here means "something selected" and only toggles the pay button.
        viewModel.loading.observe(viewLifecycleOwner, PayButtonObserver(view))

        val mPayAppCompatButton = view.findViewById<AppCompatButton>(R.id.mPayAppCompatButton)
        mPayAppCompatButton
            .clicks()
            .subscribe { _ ->

                var fix = false
                // Amounts sent for fees: amountToPay plus feesAmt when an amount was edited, for
                // example "10" with fees 0.5 gives "10.5". Otherwise dueAmount is sent, and bills
                // whose due amount minus fees is 0.0 are dropped; feesAmt must be non-null.
                val list = args.bill.mapNotNull {
                    if (it.amountToPay.isNullOrEmpty()) {
                        // A selected partial-payment bill with nothing left beyond fees, such as
                        // due 5.0 and fees 5.0, stops the request and shows the edit-amount dialog
                        // instead.
                        if (
                            it.dueAmount?.minus(it.feesAmt!!) == 0.0 &&
                            it.allowPart == true &&
                            it.selected == true
                        ) {
                            fix = true
                            return@mapNotNull null
                        }

                        if (it.dueAmount?.minus(it.feesAmt!!) == 0.0)
                            null
                        else
                            it.dueAmount.toString()
                    } else {
                        (it.amountToPay!!.toDouble() + it.feesAmt!!).toString()
                    }
                }.toMutableList()

                if (fix) {
                    showAlertDialog(
                        {},
                        getString(R.string.please_edit_the_bill_amount_to_exceed)
                    )
                } else {
                    val model = viewModel
                    // The request's subscription is held by the view model's disposable, and its
                    // results arrive through resultEvent.
                    model.feesCalculateUWalletRepo.calculateFees(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { model.resultEvent.postValue(it) }
                        .track(model.compositeDisposable)
                }
            }.track(disposables)

        viewModel.resultEvent.observe(viewLifecycleOwner, object : Observer<Result2> {
            override fun onChanged(it: Result2?) {
                if (it == null) return

                // Progress shows only for Loading, so a Failure or Success hides it.
                showProgress(it == Result2.Loading)

                when (it) {
                    is Result2.Failure -> {
                        mapPayError({}, it.throwable)
                    }

                    is Result2.Success -> {

                        /**
                         * Convert [args.bill] to [inquiredBills] to indicate the bills those valid for Payment
                         * Those bills which considered fully payed yet, are not valid for payment
                         * **/
                        val u = args.bill.filter {
                            // Same zero-balance rule as the amount list: an unedited bill passes
                            // only when selected and its due amount minus fees is not 0.0.
                            if (it.amountToPay.isNullOrEmpty()) {
                                (it.selected == true) && it.dueAmount?.minus(it.feesAmt!!) != 0.0
                            } else {
                                it.selected == true
                            }
                        }
                        inquiredBills.addAll(u)

                        inquiredBills.forEachIndexed { index, bill ->
                            bill.apply {
                                // Fees are paired with bills by position: the response at index i
                                // supplies eWalletFees for inquiredBills[i], and an empty or null
                                // value leaves it unset.
                                with(it.response[index].a2AResponse?.body?.fees) {
                                    if (!isNullOrEmpty()) this@apply.eWalletFees = toDouble()
                                }
                            }
                        }

                        // Passes a copy of the current selection together with the fee-bearing
                        // bills to the bulk inquiry screen.
                        findNavController().navigate(
                            PartialBulkToBulkInquiryDirections(
                                GetRegBillingResponse.SelectedBills().apply {
                                    addAll(viewModel.selection)
                                }, inquiredBills
                            )
                        )

                    }
                }
            }
        })
    }

    /**
     * Writes the edited amount into the remembered bulk bill and puts it back at the clicked
     * position before refreshing the list.
     */
    override fun onResult(pay: String?) {
        bulkBill?.amountToPay = pay
        items?.get(selectedPosition)?.bulkBill = bulkBill
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Enables the pay button exactly when the observed flag is true and ignores null values.
     */
    class PayButtonObserver(private val view: View) : Observer<Boolean> {
        override fun onChanged(it: Boolean?) {
            if (it == null) return

            view.findViewById<AppCompatButton>(R.id.mPayAppCompatButton).isEnabled = it
        }
    }

}
