/*
 * Screen that takes a bill reference and contact number, asks the view model for the postpaid
 * bill, and routes by the result. Edits to either field revalidate the form, and the validity flag
 * drives the inquire button. An inquiry outcome either shows an alert, opens partial payment, or
 * starts a wallet fee calculation whose separately observed result fills in the fee and opens full
 * payment. The bill and reference fields carry data from the inquiry observer to the fee observer.
 */
package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

import unnamed.StubClickListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fees.result.FeesRepository.Result as FeesResult
import app.mimevo.navigation.OneTimePostpaidInquiryDirections as OpenPartialPaymentAction
import app.mimevo.navigation.PostpaidPaymentDirections as OpenPostpaidPaymentAction
import app.mimevo.navigation.PostpaidInquiryArgs
import app.billing.state.PostpaidStates
import app.billing.viewmodel.BillInquiryViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.efawateercom.model.PostpaidInquireResponse
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_one_time_postpaid_inquiry.view.*

class OneTimePostpaidInquiryFragment: AbstractBaseFragment() {
    // Holds only the button click subscription, cleared in onDestroyView.
    private val disposables = CompositeDisposable()
    private val navArgs: PostpaidInquiryArgs by navArgs()
    private lateinit var viewModel: BillInquiryViewModel
    // Set from the first sub-bill on a successful inquiry; the fee observer may fill its
    // walletFees before passing it on.
    private lateinit var bill: PostpaidInquireResponse.A2AResponse.Body.Bill.SubBill
    private var billReference: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_one_time_postpaid_inquiry, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get(BillInquiryViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view.mReferenceNumberEditText) {
            addTextChangedListener(object : TextWatcher {
                // Both watchers send both fields, so editing either one re-evaluates the whole
                // form rather than a single input.
                override fun afterTextChanged(editable: Editable?) = viewModel.validateInput(view.mReferenceNumberEditText.text.toString(), view.mContactNumberEditText.text.toString())

                override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
                override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
            })
        }

        with(view.mContactNumberEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) = viewModel.validateInput(view.mReferenceNumberEditText.text.toString(), view.mContactNumberEditText.text.toString())

                override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
                override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
            })
        }

        this.viewModel.inputValid.observe(viewLifecycleOwner, ButtonStateObserver<Boolean>(view))

        view.mInquirePostPaidButton.clicks()
                .subscribe {
                    // Each tap sends trimmed field values plus the biller data from the navigation
                    // arguments; the result arrives later on inquiryEvent, not here.
                    this.viewModel.inquireBill(contactNumber = view.mContactNumberEditText.text?.trim().toString(),
                            referenceNumber = view.mReferenceNumberEditText.text?.trim().toString(),
                            billerEnum = navArgs.enm,
                            billersSrvType = navArgs.billerSrvType)
                }.addTo(disposables)

        this.viewModel.inquiryEvent.observe(viewLifecycleOwner, Observer { outcome ->
            if (outcome != null) {
                // Progress shows only while the outcome is Idle; Success and Failure both hide it.
                this.showProgress(outcome == PostpaidStates.Outcome.Idle)
                when (outcome) {
                    is PostpaidStates.Outcome.Failure -> mapPayError({ findNavController().popBackStack() }, outcome.throwable)
                    is PostpaidStates.Outcome.Success -> {
                        // Assigned on each path reaching the alert below; paths that navigate or
                        // start the fee call return early.
                        val errorMsg: StubClickListener
                        val errorTitle: OneTimePostpaidInquiryFragment
                        // An empty or missing bill list falls to the NO_DUE_BILL alert; otherwise
                        // only the first sub-bill is used.
                        if (!outcome.response.a2AResponse?.body?.bill?.bills.isNullOrEmpty()) {
                            bill = outcome.response.a2AResponse?.body?.bill?.bills!![0]!!
                            billReference = outcome.response.a2AResponse?.body?.bill!!.inqRefNo!!   //bill ref no
                            // A fixed amount, either because partial payment is not allowed or
                            // because upper equals lower, goes to the full-payment path; a real
                            // range opens the partial-payment screen.
                            if (bill.allowPart != true || bill.upper == bill.lower) {
                                // Due minus fees of exactly zero, for example 10.0 due and 10.0
                                // fees, leaves nothing to pay and shows the FEES_MATCH alert; 12.5
                                // due with 0.5 fees goes to the fee call.
                                if (bill.dueAmount != null && bill.dueAmount!! -
                                        bill.feesAmt!! == 0.0) {

                                    errorMsg = StubClickListener.FEES_MATCH
                                    errorTitle = this
                                } else {
                                    val accounts: MutableList<String> = mutableListOf()
                                    // The due amount is sent as its string form, so 12.5 becomes
                                    // the single entry "12.5".
                                    accounts.add(outcome.response.a2AResponse?.body?.bill?.bills!![0]?.dueAmount.toString())
                                    // Runs on io, posts to accountEvent on the main thread, and is
                                    // tied to the view model's disposables, so onDestroyView does
                                    // not cancel it.
                                    viewModel.feesCalculateUWalletRepo.calculateFees(accounts)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe { viewModel.accountEvent.postValue(it) }
                                            .addTo(viewModel.disposables)
                                    return@Observer
                                }
                            }
                            else {
                                findNavController().navigate(OpenPartialPaymentAction(view.mContactNumberEditText.text.toString(), billReference, navArgs.category, navArgs.enm, navArgs.billerSrvType, bill))
                                return@Observer
                            }
                        } else {
                            errorMsg = StubClickListener.NO_DUE_BILL
                            errorTitle = this
                        }
                        // Both FEES_MATCH and NO_DUE_BILL show the same no_due_bill message text.
                        val errorMessage = getString(R.string.no_due_bill)
                        errorTitle.showAlertDialog(errorMsg, errorMessage)
                    }
                }
            }
        })

        this.viewModel.accountEvent.observe(viewLifecycleOwner, Observer { accountsResponse ->
            if (accountsResponse != null) {
                this.showProgress(accountsResponse == FeesResult.Loading)
                // Failure passes an empty callback to mapPayError, where the inquiry failure
                // passes one that pops back.
                when (accountsResponse) {
                    is FeesResult.Failure -> mapPayError({}, accountsResponse.throwable)
                    is FeesResult.Success -> {
                        // Only the first fees response is read; if its fees text is empty or
                        // missing, walletFees keeps whatever value the bill already had.
                        if (!accountsResponse.response[0].a2AResponse?.body?.fees.isNullOrEmpty()) {
                            bill.walletFees = accountsResponse.response[0].a2AResponse?.body?.fees?.toDouble()
                        }
                        findNavController().navigate(OpenPostpaidPaymentAction(view.mContactNumberEditText.text.toString(), billReference, navArgs.category, navArgs.enm, navArgs.billerSrvType, bill))
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // LiveData observers end with viewLifecycleOwner and the fee call lives in the view
        // model's disposables, so only the click subscription needs clearing.
        disposables.clear()
        super.onDestroyView()
    }

    /** The screen and its view, whose fields PostpaidErrorAction reads. */
    class PostpaidInquiryFragmentListener(@JvmField val fragment: OneTimePostpaidInquiryFragment, @JvmField val view: View)

    companion object {
        /** The screen's view model and arguments, for the click listeners that act on them. */
        @JvmStatic fun getViewModel(fragment: OneTimePostpaidInquiryFragment) = fragment.viewModel
        @JvmStatic fun getNavArgs(fragment: OneTimePostpaidInquiryFragment) = fragment.navArgs
    }
}
