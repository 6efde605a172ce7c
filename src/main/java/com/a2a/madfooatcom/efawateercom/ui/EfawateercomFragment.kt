package com.a2a.madfooatcom.efawateercom.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import app.billing.request.BillListItem
import app.billing.request.BulkInquiryPostData
import app.billing.request.RemoveBillMerchantPostData
import app.billing.request.RemoveBillPostData
import app.fees.result.BillingResult
import app.fees.result.FeesRepository.Result as FeesResult
import app.fees.result.BulkInquiryResult.Result as BulkInquiryResult
import app.mimevo.nav.PayListToBulkInquiryDirections
import app.mimevo.nav.PayListToDeleteDialogDirections
import app.mimevo.nav.PayListToEditBillDirections
import app.mimevo.nav.PayListToHistoryBillDirections
import app.mimevo.nav.PayListToPartialBulkInquiryDirections
import app.billing.adapter.BillAdapter
import app.network.api.ApiClient
import app.network.api.send

import app.util.hideKeyboard
import app.util.pickByLanguage

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.callback.CommunicationListener
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse.A2AResponse.Body.Bill
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import unnamed.SessionHolder

/**
 * Fragment that shows the user's registered bills. The list could be empty since the user could
 * register a bill later.
 * The bills are shown in a `RecyclerView` with the biller name as a header above the list of that
 * biller's bills. For example:
 *
`|Biller_A`
`     ⍙ Bill_1`
`     ⍙ Bill_2`
     `...`
`|Biller_B`
`     ⍙ Bill_1`
`     ⍙ Bill_2`
`     ⍙ ...`
`...`
 *
 * The user can select bills and inquire them in bulk.
 * */
class EfawateercomFragment : AbstractBaseFragment() {

    lateinit var viewModel: PayListViewModel
    private var selectedBill: Bill? = null


    private var bulkInquiryBody: BulkInquiryResponse.A2AResponse.Body =
        BulkInquiryResponse.A2AResponse.Body()

    private var items: ArrayList<BillListItem> = arrayListOf()
    private val disposables: CompositeDisposable = CompositeDisposable()
    var adapter: BillAdapter = BillAdapter(items, disposables)

    private val clickListener = object : AdapterOnClickListener {
        override fun onItemSelected2(position: Int, tag: String) {

            // The position is looked up in adapter.newsFeedSearchDataList, not in items, so the row that
            // was tapped is the one resolved.
            val selectedItem: BillListItem? = adapter.newsFeedSearchDataList?.get(position)
            // Only bill rows may send clicks. Header rows carry the biller name as their data, and
            // casting that to Bill throws.
            selectedBill = selectedItem?.content as Bill?

            // the tag is the id of the clicked view
            when (tag) {
                2131297882.toString() -> {

                    // Each branch throws if no bill was resolved, so a click must always map to a
                    // bill row.
                    val bill: Bill = selectedBill ?: throw NullPointerException()

                    // The selected flag and membership in selectedBills are toggled together, so
                    // they stay in step.
                    bill.selected = !bill.selected
                    if (viewModel.selectedBills.contains(bill)) {
                        viewModel.selectedBills.remove(bill)
                    } else {
                        viewModel.selectedBills.add(bill)
                    }
                    adapter.selectedCount = viewModel.selectedBills.size
                    // isLoading is true while fewer than three bills are selected.
                    viewModel.isLoading.postValue(viewModel.selectedBills.size < 3)
                    // loadingEvent is true whenever at least one bill is selected. Its observer
                    // then enables the inquire button and hides the speed dial. Deselecting the
                    // last bill reverses both.
                    viewModel.loadingEvent.postValue(viewModel.selectedBills.size > 0)

                    // A full refresh redraws the check state and the selected count on every row.
                    adapter.notifyDataSetChanged()


                }

                2131297184.toString() -> {
                    findNavController().navigate(
                        PayListToHistoryBillDirections(
                            selectedBill
                                ?: throw NullPointerException()
                        )
                    )
                }


                2131297183.toString() -> {
                    findNavController().navigate(
                        PayListToEditBillDirections(selectedBill ?: throw NullPointerException())
                    )
                }

                // The dialog receives communicationListener. Removal only runs from its onExecute.
                2131297182.toString() -> {

                    findNavController().navigate(
                        PayListToDeleteDialogDirections(
                            getString(R.string.delete_bill_message),
                            communicationListener
                        )
                    )

                }

            }

        }
    }
    private val communicationListener: CommunicationListener =
        object : CommunicationListener, Parcelable {
            override fun onExecute() {
                // selectedBill is read when the dialog confirms, so the request uses the bill
                // whose delete action was tapped last. If it is null, all three fields are sent as
                // null.
                val billerCode = selectedBill?.billerCode
                val serviceType = selectedBill?.serviceType
                val billingNo = selectedBill?.billingNo


                // A customer session sends its subID as custID. Any other session sends the
                // merchant opid instead. With no merchant either, toString() on null sends the
                // text "null".
                val removeBillCall = if (SessionHolder.session.customer != null) {
                    val removeBillPostData = RemoveBillPostData()
                    removeBillPostData.a2ARequest?.header?.srvID = "eFwatercom"
                    removeBillPostData.a2ARequest?.body?.requestType = "RemoveBill"
                    removeBillPostData.a2ARequest?.body?.custID =
                        SessionHolder.session.customer?.subID
                    removeBillPostData.a2ARequest?.body?.billerCode = billerCode
                    removeBillPostData.a2ARequest?.body?.serviceType = serviceType
                    removeBillPostData.a2ARequest?.body?.billingNo = billingNo

                    ApiClient.processService.send(removeBillPostData)
                        .mapNetworkErrors()
                        .mapResponseErrors()
                        .toObservable()
                        .map<BillingResult.DataResult> { response ->
                            BillingResult.DataResult.Success(response.body()!!)
                        }
                        .onErrorReturn { error -> BillingResult.DataResult.Failure(error) }
                } else {
                    val removeBillMerchantPostData = RemoveBillMerchantPostData()

                    removeBillMerchantPostData.a2ARequest?.header?.srvID = "eFwatercom"
                    removeBillMerchantPostData.a2ARequest?.body?.requestType = "RemoveBill"
                    removeBillMerchantPostData.a2ARequest?.body?.opId =
                        SessionHolder.session.merchant?.oPID.toString()
                    removeBillMerchantPostData.a2ARequest?.body?.billerCode = billerCode
                    removeBillMerchantPostData.a2ARequest?.body?.serviceType = serviceType
                    removeBillMerchantPostData.a2ARequest?.body?.billingNo = billingNo

                    ApiClient.processService.send(removeBillMerchantPostData)
                        .mapNetworkErrors()
                        .mapResponseErrors()
                        .toObservable()
                        .map<BillingResult.DataResult> { response ->
                            BillingResult.DataResult.Success(response.body()!!)
                        }
                        .onErrorReturn { error -> BillingResult.DataResult.Failure(error) }
                }

                // Loading is emitted first so the progress shows before the request starts. The
                // work runs on the io scheduler and results arrive on the main thread. The
                // subscription is held in the view model's disposables, not in this fragment's
                // set.
                removeBillCall
                    .startWith(BillingResult.DataResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result -> viewModel.stateEvents.postValue(result) }
                    .let { disposable -> viewModel.disposables.add(disposable) }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {

            }
        }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This will be called between {@link #onCreate(Bundle)} and
     * {@link #onViewCreated(View, Bundle)}.
     *
     *
     * <p>A default View can be returned by calling {@link Fragment#Fragment(int)}
     * in your constructor. Otherwise, this method returns null.
     *
     * <p>It is recommended to <strong>only</strong> inflate the layout in this method and move
     * logic that operates on the returned View to {@link #onViewCreated(View, Bundle)}.
     *
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_efawateercom, container, false)
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inquireAppCompatButton: AppCompatButton = view.findViewById(R.id.mInquireAppCompatButton)

        // The button stays disabled until loadingEvent reports at least one selected bill.
        inquireAppCompatButton.isEnabled = false

        // Both lists are cleared on every view creation, so the screen starts with no selection
        // and no earlier inquiry results.
        viewModel.selectedBills.clear()
        viewModel.inquiryResponse.clear()

        val speedDial = view.findViewById<SpeedDialView>(R.id.meFAWATEERSpeedDial)
        val actionItem = SpeedDialActionItem.Builder(R.id.nav_host_fragment, R.drawable.ic_add_new_bill_mad)
            .apply {
                setLabelBackgroundColor(resources.getColor(R.color.gray_background))
                setLabelColor(resources.getColor(R.color.green_light))
                setLabelClickable(true)
                setFabBackgroundColor(resources.getColor(R.color.gray_background))
                setLabel(getString(R.string.add_new_bill))
            }.create()
        // Passing the current count appends the item after any existing ones.
        speedDial.addActionItem(actionItem, speedDial.actionItems.size, true)

        val allowAddActionItem = SpeedDialActionItem.Builder(R.id.add, R.drawable.ic_one_timepayment_mad)
            .apply {
                setLabelBackgroundColor(resources.getColor(R.color.gray_background))
                setLabelColor(resources.getColor(R.color.green_light))
                setLabelClickable(true)
                setFabBackgroundColor(resources.getColor(R.color.gray_background))
                setLabel(getString(R.string.one_time_payment))
            }.create()
        speedDial.addActionItem(allowAddActionItem, speedDial.actionItems.size, true)

        view.findViewById<SpeedDialView>(R.id.meFAWATEERSpeedDial).setOnActionSelectedListener(object : SpeedDialView.OnActionSelectedListener {
            override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
                // The ids matched here are the ones given when the two items were built above. Any
                // other id returns false.
                when (actionItem.id) {
                    R.id.nav_host_fragment -> {
                        findNavController()
                            .navigate(ActionOnlyNavDirections(R.id.action_nav_manage_payList_to_addNewBillFragment))
                    }
                    R.id.add -> {
                        findNavController()
                            .navigate(ActionOnlyNavDirections(R.id.action_nav_manage_payList_to_OneTimePaymentFragment))
                    }
                    else -> {
                        return false
                    }
                }
                view.findViewById<SpeedDialView>(R.id.meFAWATEERSpeedDial).close()
                return false
            }
        })

        // The fetch is started before the observers are registered. LiveData hands its latest
        // value to an observer when it starts, so no result is lost.
        viewModel.fetchRegBilling()

        viewModel.resultEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The progress indicator shows only while the state is Loading and hides on every
                // other state.
                showProgress(it == BillingResult.RegBillingResult.Loading)

                when (it) {

                    is BillingResult.RegBillingResult.Success -> {

                        // The selection and the inquiry results are reset because the list is
                        // about to be rebuilt.
                        viewModel.selectedBills.clear()
                        viewModel.inquiryResponse.clear()

                        viewModel.loadingEvent.postValue(false)

                        // A null or empty bill list shows the empty state and hides the list and
                        // the inquire button.
                        if (it.response.a2AResponse?.body?.bill.isNullOrEmpty()) {

                            view.findViewById<RecyclerView>(R.id.mRecyclerViewEfawateercom).visibility =
                                View.GONE
                            view.findViewById<LinearLayoutCompat>(R.id.mNoBillsFoundLinearLayoutCompat).visibility =
                                View.VISIBLE

                            view.findViewById<AppCompatButton>(R.id.mInquireAppCompatButton).visibility =
                                View.GONE


                        } else {
                            // group the bills under a header with the biller name
                            val bills = it.response.a2AResponse?.body?.bill
                            // groupBy keeps the order in which biller names first appear. A null
                            // bill gets a null key.
                            val billsByBiller = bills?.groupBy { bill ->
                                bill?.billerEDesc?.pickByLanguage(bill.billerADesc)
                            } ?: throw NullPointerException()

                            val billItems = ArrayList<BillListItem>()
                            // Type 1 rows are headers and type 2 rows are bills. For example,
                            // bills [A1, B1, A2] become [header A, A1, A2, header B, B1].
                            for ((billerName, billerBills) in billsByBiller) {
                                billItems.add(BillListItem(1, billerName))
                                for (bill in billerBills) {
                                    billItems.add(BillListItem(2, bill))
                                }
                            }
                            // The rows are posted, and the billItemsEvent observer builds the
                            // adapter from them.
                            viewModel.billItemsEvent.postValue(billItems)

                            view.findViewById<RecyclerView>(R.id.mRecyclerViewEfawateercom).visibility =
                                View.VISIBLE
                            view.findViewById<LinearLayoutCompat>(R.id.mNoBillsFoundLinearLayoutCompat).visibility =
                                View.GONE
                            view.findViewById<AppCompatButton>(R.id.mInquireAppCompatButton).visibility =
                                View.VISIBLE

                        }
                    }

                    is BillingResult.RegBillingResult.Failure -> {
                        view.findViewById<LinearLayoutCompat>(R.id.mNoBillsFoundLinearLayoutCompat).visibility =
                            View.VISIBLE
                        view.findViewById<AppCompatButton>(R.id.mInquireAppCompatButton).visibility =
                            View.GONE


                        mapPayError({ }, it.throwable)
                    }
                }
            }
        })

        viewModel.billItemsEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                items = it
                // A new adapter replaces the old one on every update. The search filter reads the
                // adapter field, so it always targets the newest one.
                adapter = BillAdapter(items, disposables)


                this@EfawateercomFragment.view
                    ?.findViewById<RecyclerView>(R.id.mRecyclerViewEfawateercom)
                    ?.adapter = adapter

                this@EfawateercomFragment.view
                    ?.findViewById<RecyclerView>(R.id.mRecyclerViewEfawateercom)
                    ?.layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(
                        context,
                        R.anim.layout_animation_fall_down
                    )!!


                // The click listener must be attached again because each new adapter starts
                // without one.
                adapter.adapterOnClickListener = clickListener
            }
        })

        viewModel.loadingEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                // A true value enables the inquire button and hides the speed dial at the same
                // time.
                view.findViewById<AppCompatButton>(R.id.mInquireAppCompatButton).isEnabled = (it)
                view.findViewById<SpeedDialView>(R.id.meFAWATEERSpeedDial).visibility =
                    ((if ((it)) View.GONE else View.VISIBLE))
            }
        })
        // the value is not used here
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { it?.let { } })

        viewModel.stateEvents.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showProgress(it == BillingResult.DataResult.Loading)

                when (it) {
                    is BillingResult.DataResult.Success -> {
                        val result = it.response.a2AResponse?.header?.result
                        showSuccessResponse(
                            { },
                            result?.eDesc?.pickByLanguage(result.aDesc)
                        )
                    }

                    is BillingResult.DataResult.Failure -> {
                        mapPayError({ }, it.throwable)
                    }
                }
            }
        })


        inquireAppCompatButton.clicks()
            .subscribe {
                val selectedBills = viewModel.selectedBills

                // Both branches build the same request and differ only in which session object
                // supplies the id and contact fields.
                val bulkInquiryCall = if (SessionHolder.session.customer != null) {
                    val bulkInquiryPostData = BulkInquiryPostData()
                    bulkInquiryPostData.a2ARequest?.header?.srvID = "eFwatercom"
                    bulkInquiryPostData.a2ARequest?.body?.requestType = "BulkInquiry"
                    bulkInquiryPostData.a2ARequest?.body?.bills = selectedBills
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.id =
                        SessionHolder.session.customer?.subID.toString()
                    // The name is sent empty, and the id type and nationality are fixed values.
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.name = ""
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.idType = "NAT"
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.idNumber =
                        SessionHolder.session.customer?.nationalityId
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.nationality = "JO"
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.mobileNumber =
                        SessionHolder.session.customer?.mobileNumber
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.language =
                        SessionHolder.session.customer?.languge
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.address =
                        SessionHolder.session.customer?.address
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.email =
                        SessionHolder.session.customer?.email

                    ApiClient.processService.send(bulkInquiryPostData)
                        .mapNetworkErrors()
                        .mapResponseErrors()
                        .toObservable()
                        .map<BulkInquiryResult> { response -> BulkInquiryResult.Success(response.body()!!) }
                        .onErrorReturn { error -> BulkInquiryResult.Failure(error) }
                } else {
                    val bulkInquiryPostData = BulkInquiryPostData()
                    bulkInquiryPostData.a2ARequest?.header?.srvID = "eFwatercom"
                    bulkInquiryPostData.a2ARequest?.body?.requestType = "BulkInquiry"
                    bulkInquiryPostData.a2ARequest?.body?.bills = selectedBills
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.id =
                        SessionHolder.session.merchant?.oPID.toString()
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.name = ""
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.idType = "NAT"
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.idNumber =
                        SessionHolder.session.merchant?.nationalityId
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.nationality = "JO"
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.mobileNumber =
                        SessionHolder.session.merchant?.mobileNumber
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.language =
                        SessionHolder.session.merchant?.languge
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.address =
                        SessionHolder.session.merchant?.address
                    bulkInquiryPostData.a2ARequest?.body?.customerInfo?.email =
                        SessionHolder.session.merchant?.email

                    ApiClient.processService.send(bulkInquiryPostData)
                        .mapNetworkErrors()
                        .mapResponseErrors()
                        .toObservable()
                        .map<BulkInquiryResult> { response -> BulkInquiryResult.Success(response.body()!!) }
                        .onErrorReturn { error -> BulkInquiryResult.Failure(error) }
                }

                bulkInquiryCall
                    .startWith(BulkInquiryResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result -> viewModel.filterEvent.postValue(result) }
                    .let { disposable -> viewModel.disposables.add(disposable) }
            }.let { disposable -> disposables.add(disposable) }

        viewModel.filterEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showProgress(it == BulkInquiryResult.Loading)

                when (it) {
                    is BulkInquiryResult.Success -> {

                        // A successful response without a body throws.
                        bulkInquiryBody = it.response.a2AResponse?.body ?: throw NullPointerException()

                        // Lists that are null or empty are skipped. For example, bills [[x, y],
                        // [], [z]] adds x and z, in that order.
                        viewModel.apply {
                            // the first bill of every inquired list is kept
                            inquiryResponse.clear()
                            bulkInquiryBody.bills?.onEach { list ->

                                if (list?.isNullOrEmpty() == false) {
                                    viewModel.inquiryResponse.add(
                                        list.get(
                                            0
                                        ) ?: throw NullPointerException()
                                    )
                                }
                            }
                            // setValue delivers synchronously, because this observer already runs
                            // on the main thread.
                            inquiryEvent.setValue(inquiryResponse)
                        }

                    }

                    is BulkInquiryResult.Failure -> {
                        mapPayError({ }, it.throwable)
                    }
                }
            }
        })

        viewModel.inquiryEvent.observe(viewLifecycleOwner, Observer {

            it?.let {

                // hideEvent is true when any inquired bill allows partial payment and has both
                // upper and lower limits other than zero. True leads to the partial-payment
                // screen; false leads to the fees calculation.
                viewModel.hideEvent.setValue(
                    it.any { inquireBill ->
                        (inquireBill.allowPart == true) &&
                                inquireBill.upper != 0.0 && inquireBill.lower != 0.0
                    }
                )
            }
        })

        viewModel.billEvents.observe(
            viewLifecycleOwner, Observer {
                if (it != null) {
                    showProgress(it == FeesResult.Loading)

                    when (it) {
                        is FeesResult.Success -> {

                            val selectedBills = GetRegBillingResponse.SelectedBills()

                            // Each inquiry result is paired with the fees response at the same
                            // index. This relies on the fees request having been built from
                            // inquiryResponse in the same order, with one amount per entry. If the
                            // response is shorter than inquiryResponse, the index lookup throws.
                            viewModel.inquiryResponse.onEachIndexed { index, inquireBill ->

                                selectedBills.addAll(
                                    viewModel.selectedBills.filter { bill: Bill ->
                                        bill.billingNo == inquireBill.billNo && (inquireBill.dueAmount?.minus(
                                            (inquireBill.feesAmt ?: 0.0)
                                        ) != 0.0)
                                    }.toCollection(ArrayList())
                                )

                                // the e-wallet fees are only set when the response has them
                                if (!it.response[index].a2AResponse?.body?.fees.isNullOrEmpty()) {
                                    inquireBill.eWalletFees =
                                        it.response[index].a2AResponse?.body?.fees?.toDouble()
                                }
                            }


                            // If every selected bill has nothing left to pay after fees, the
                            // no-due alert is shown instead of navigating.
                            if (selectedBills.size > 0) {
                                findNavController().navigate(
                                    PayListToBulkInquiryDirections(
                                        selectedBills,
                                        viewModel.inquiryResponse
                                    )
                                )
                            } else {
                                showAlertDialog(
                                    { },
                                    getString(R.string.no_due_bill)
                                )
                            }
                        }

                        is FeesResult.Failure -> {
                            mapPayError({ }, it.throwable)
                        }
                    }
                }
            })


        viewModel.hideEvent.observe(viewLifecycleOwner, Observer {
            it?.let {

                val selectedBills = GetRegBillingResponse.SelectedBills()

                // On the partial path, every selected bill is passed on without the due-amount
                // filter used in the fees path.
                selectedBills.addAll(viewModel.selectedBills)

                if (it) {
                    findNavController().navigate(
                        PayListToPartialBulkInquiryDirections(
                            selectedBills,
                            viewModel.inquiryResponse
                        )
                    )
                } else {
                    val amounts: ArrayList<String> = arrayListOf()
                    viewModel.inquiryResponse.onEach { inquireBill ->
                        amounts.add(inquireBill.dueAmount.toString())
                    }

                    // Fees are requested unless the list is empty or holds a single amount that is
                    // zero or missing. For example, ["0.0"] shows the no-due alert, while ["0.0", "5.0"]
                    // still sends the request.
                    if (amounts.isNotEmpty() && (!(amounts.size == 1 && (amounts[0].toDoubleOrNull() ?: 0.0) == 0.0)))
                        viewModel.let { model ->
                            model.feesCalculateUWalletRepo.calculateFees(amounts)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { result -> model.billEvents.postValue(result) }
                                .let { disposable -> model.disposables.add(disposable) }
                        } else
                        showAlertDialog(
                            { },
                            getString(R.string.no_due_bill)
                        )
                }
            }
        })


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment and must exist before onViewCreated, which
        // uses it straight away.
        viewModel =
            ViewModelProviders.of(this, defaultViewModelProviderFactory).get(PayListViewModel::class.java)

        // This call is required for onCreateOptionsMenu to run and add the search item.
        setHasOptionsMenu(true)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the fragment's own subscriptions are disposed here. Requests held in the view
        // model's disposables are not touched.
        disposables.dispose()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }


    /**
     * Allow the fragment to contribute to the option menu if it has one.
     *
     * <p>This method may be called before {@link #onCreate(Bundle)}.
     *
     * @param menu         The menu to populate.  Note that any action items you
     *                     place into the menu will only be shown on the toolbar if the menu item is
     *                     explicitly given {@link MenuItem#SHOW_AS_ACTION_ALWAYS} or
     *                     {@link MenuItem#SHOW_AS_ACTION_IF_ROOM}.
     * @param menuInflater A MenuInflater that can be used to inflate items
     *                     from XML into the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated with the activity's inflater, not with the inflater passed in.
        activity?.menuInflater?.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                view?.hideKeyboard()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke filters the current adapter, with leading and trailing spaces
                // trimmed.
                adapter.filter.filter(newText.toString().trim())
                return true
            }
        })

        super.onCreateOptionsMenu(menu, inflater)


    }

    /**
     * Called when a menu item is selected.
     *
     * <p>This is called only if the fragment has previously called
     * {@link #setHasOptionsMenu} and this method will be called for each
     * fragment that is added.  This allows each fragment a chance to handle
     * the menu item click, and it can return true to indicate that it has
     * consumed the event and no other fragments should be given a chance.
     *
     * <p>The item has already received its action, as dispatched by the
     * menu's {@link MenuItem.OnMenuItemClickListener} and
     * {@link Activity#onOptionsItemSelected(MenuItem) Activity.onOptionsItemSelected()}
     * methods.
     *
     * @param item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to
     * proceed, true to consume it here.
     * @see Activity#onOptionsItemSelected(MenuItem)
     *
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                val slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_in_down)
                // Returning true consumes the click after the slide animation is set on the search
                // view.
                item.actionView.animation = slideUp
                return true
            }

        }
        return false
    }

    /** The screen whose bills EfawateercomClickListener fetches again, as this$0. */
    class RetryHandler(@JvmField val `this$0`: EfawateercomFragment)

    companion object {
        /** The screen's view model, under the name EfawateercomClickListener calls. */
        @JvmStatic @JvmName("access\$getViewModel\$p") fun viewModelOf(fragment: EfawateercomFragment) = fragment.viewModel
    }
}
