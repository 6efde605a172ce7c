/*
 * Shows the bills returned by a bulk inquiry for confirmation, asks for PIN or biometric
 * authentication, then submits the bulk payment and routes the outcome. onCreate builds
 * selectedBills from the navigation args and seeds the view model's inquiredBills and totals.
 * onViewCreated binds the list, the confirm button and the payment result. The authentication
 * screens report back through the two onResult callbacks, which call submitBulkPayment. The
 * resulting resultEvent either shows a single bill's outcome on this screen or opens a summary for
 * several bills.
 */
package com.a2a.madfooatcom.efawateercom.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener

import app.login.listener.LoginDirections
import app.fees.result.PaymentResult
import app.mimevo.nav.ConfirmationBulkInquiryClickListener
import app.mimevo.nav.ConfirmationBulkInquiryDirections
import app.mimevo.nav.ConfirmationBulkInquiryFragmentArgs
import app.mimevo.nav.NoOpClickListenerG.INSTANCE as NoOpClickListener
import app.billing.adapter.ConfirmationAdapter
import app.bill.inquiry2.BulkPaymentViewModel as ConfirmationBulkInquiryViewModel
import app.common.live.EmptyText
import app.common.live.FeatureFlags
import app.util.ViewUtils
import unnamed.SessionHolder

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ConfirmationBulkInquiryFragment : AbstractBaseFragment(), BiometricAthListener ,BiometricCancelListener, ResultCallBack{

    /**
     * Holds the confirm-button click subscription; it is cleared in onDestroyView so the
     * subscription does not outlive the view it was made from.
     */
    private val disposables = CompositeDisposable()
    private val args by navArgs<ConfirmationBulkInquiryFragmentArgs>()
    private lateinit var adapter: ConfirmationAdapter
    private lateinit var viewModel: ConfirmationBulkInquiryViewModel
    /**
     * Registered bills that go to submitBulkPayment together with the inquired bills.
     */
    private val selectedBills = GetRegBillingResponse.SelectedBills()

    /**
     * Replaced on every list emission; the success handler writes error codes and status text into
     * these same entries before building the response.
     */
    private var bills: ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill> = arrayListOf()

    /**
     * Takes no action, so cancelling submits no payment.
     */
    override fun onCancel2() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirmation_bulk_inquir, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(ConfirmationBulkInquiryViewModel::class.java)
        // When the counts differ, only registered bills whose billingNo matches an inquired billNo
        // are kept. For example, 3 registered and 2 inquired bills keep the 2 matches. Equal
        // counts copy every registered bill without matching.
        if (args.bill.size != args.billInquiry.size) {
            for (bill1 in args.bill) {
                for (bill2 in args.billInquiry) {
                    if (bill1.billingNo == bill2.billNo)
                        selectedBills.add(bill1)
                }
            }
        }else selectedBills.addAll(args.bill)

        // The view model outlives a re-created fragment, so this guard keeps the totals from being
        // added a second time. feesAmt must be non-null, and so must dueAmount when amountToPay is
        // empty, or the !! throws.
        if (viewModel.inquiredBills.isEmpty()) {
        viewModel.inquiredBills.addAll(args.billInquiry)
        // Example: dueAmount 10.5, feesAmt 0.5 and an empty amountToPay add 10.0 to totalAmount
        // and 0.5 to totalFeesAmount. An amountToPay of "7" adds 7.0 instead.
        viewModel.inquiredBills.forEach { dBill ->
            viewModel.totalFeesAmount += dBill.feesAmt!!
            // Without an amount to pay, the due amount minus fees is used
            viewModel.totalAmount += (if (dBill.amountToPay.isNullOrEmpty()) dBill.dueAmount!!.minus(dBill.feesAmt!!)
                    else dBill.amountToPay!!.toDouble())
        }
        }
        // Republishes the list so that the observer in onViewCreated receives it, and the onResult
        // callbacks can read it back through value!!.
        viewModel.bulkInquiryAfterMapLiveEvent.value = viewModel.inquiredBills
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission builds a fresh adapter over the emitted list and keeps that same list in
        // bills.
        viewModel.bulkInquiryAfterMapLiveEvent.observe(viewLifecycleOwner , Observer{
            it?.let { it1 ->
                bills = it1
                adapter = ConfirmationAdapter(it1)
                view.findViewById<RecyclerView>(R.id.mBulkConfirmRecyclerView).adapter = adapter
            } })

        // Any other session value makes the click do nothing.
        view.findViewById<AppCompatButton>(R.id.mConfirmBulkAppCompatButton).clicks().subscribe { _ ->
            // "0" is the customer session, "1" the merchant session
            when (EmptyText.text){
            "0" -> {
                // The checks run in order. PIN is required when pINAuthentic is true or the
                // customer is null, because null != false holds. PIN is also required when the
                // stored device ID differs from this device. Otherwise API 28+ uses the biometric
                // prompt and API 23–27 the biometric screen; below 23 nothing happens.
                when {
                    SessionHolder.get.customer?.pINAuthentic != false ->  findNavController().navigate(ConfirmationBulkInquiryDirections.toVerificationPin(this))
                    SessionHolder.get.customer?.deviceIDTrBioAuth != MyApp.androidId -> findNavController().navigate(ConfirmationBulkInquiryDirections.toVerificationPin(this))
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                        BiometricPromptUtility.instance.authenticate(this, this)
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        findNavController().navigate(LoginDirections.toBiometricAuth(this, this))
                    }
                }
            }
            "1" -> {
                when {
                    // Same order of checks as above, using the merchant session.
                    SessionHolder.get.merchant?.pINAuthentic != false ->  findNavController().navigate(ConfirmationBulkInquiryDirections.toVerificationPin(this))
                    SessionHolder.get.merchant?.deviceIDTrBioAuth != MyApp.androidId -> findNavController().navigate(ConfirmationBulkInquiryDirections.toVerificationPin(this))
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                        BiometricPromptUtility.instance.authenticate(this, this)
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        findNavController().navigate(LoginDirections.toBiometricAuth(this, this))
                    }
                }
            }
        } }.addTo(disposables)

        viewModel.resultEvent.observe(viewLifecycleOwner) { result ->
            result?.also {
                // The progress indicator shows only while the result is Loading.
                showProgress(result == PaymentResult.Result.Loading)
                when (result) {
                    is PaymentResult.Result.Success -> {
                        // Each returned error is matched to a bill by bill number, which sets its
                        // errorCode and formatted status. Bills with no matching error keep their
                        // previous values.
                        result.response.a2AResponse?.body?.errors?.also {
                            for (bill in bills) {
                                for (error in it) {
                                    if (error != null && bill.billNo == error.BillingNo) {
                                        bill.errorCode = error.ErrorCode
                                        bill.billStatusAfterPay = error.EDesc?.let { it1 ->
                                            ViewUtils.format(it1,
                                                    error.ADesc
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        val response = PayListViewModel.InquireBillsResponse().apply {
                            addAll(bills)
                        }
                        // A single bill with errorCode 0 enables FeatureFlags and shows its status
                        // as success. Any other code shows that status as an error, or an empty
                        // message if there is none. Several bills go to the summary screen
                        // together.
                        if (response.size == 1) {
                                if (response[0].errorCode == 0) {
                                    FeatureFlags.enabled=true
                                    showSuccessResponse(ConfirmationBulkInquiryClickListener(this@ConfirmationBulkInquiryFragment), response[0].billStatusAfterPay)
                                }else {
                                    showError(response[0].billStatusAfterPay ?: "")
                                }
                        } else {
                            val action = ConfirmationBulkInquiryDirections.ToSummaryAction(response)
                            findNavController().navigate(action)
                        }

                    }
                    is PaymentResult.Result.Failure -> {
                        // Failures are mapped to a message whose click does nothing.
                        mapPayError(NoOpClickListener, result.throwable )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the click subscription ends along with the view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResult(result: String?) {
        // A null result is ignored; otherwise the string is passed through with both flags false.
        result?.let {
            viewModel.submitBulkPayment(viewModel.bulkInquiryAfterMapLiveEvent.value!!, selectedBills, it, false, false) }
    }

    override fun onResult(result: Int) {
        // A result of 0 sets the last flag and 1 sets the fourth; any other value submits nothing.
        if (result == 0){ viewModel.submitBulkPayment(viewModel.bulkInquiryAfterMapLiveEvent.value!!, selectedBills, null, false, true) }
        else if (result == 1){ viewModel.submitBulkPayment(viewModel.bulkInquiryAfterMapLiveEvent.value!!, selectedBills, null, true, false)}
    }
}
