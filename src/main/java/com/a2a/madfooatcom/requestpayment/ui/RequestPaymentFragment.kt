/*
 * Each text field writes its value into the view model and re-runs the check for its own tab, and
 * the view model's enabled flags switch the two buttons. Clicks flow through RxBinding into a
 * CompositeDisposable that onDestroyView clears. A tab listener swaps the two panels. A successful
 * request copies the mobile number into the second tab and selects it, and a successful completion
 * navigates on with that number and the reply body.
 */
package com.a2a.madfooatcom.requestpayment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.payment.mapping.ErrorMsgState
import app.payment.mapping.RequestPaymentState
import app.payment.ui.ActionRequestPaymentToConfirmation
import app.util.ViewUtils
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.requestpayment.model.CompleteRequestPaymentBody
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import requestpayment.viewmodel.RequestPaymentViewModel

/**
 * The merchant's payment request. The first tab asks the customer's wallet for the amount, which
 * sends the customer a one-time password; the second tab completes the request with that password
 * and opens the confirmation.
 */
class RequestPaymentFragment : AbstractBaseFragment() {

    /**
     * Created in onCreate and scoped to the fragment, so the view model and the values stored in
     * it outlive each view.
     */
    lateinit var viewModel: RequestPaymentViewModel
    /**
     * onDestroyView calls clear() rather than dispose(), which keeps the container usable so the
     * next view's click subscriptions can be added to it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RequestPaymentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_request_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requestMobile = view.findViewById<TextInputEditText>(R.id.mMobileNumberRequestPaymentEditText)
        val completeMobile = view.findViewById<TextInputEditText>(R.id.mMobileNumberCompleteRequestedEditText)
        val tabs = view.findViewById<TabLayout>(R.id.mRequestPaymentTab)
        // The two first-tab fields both call validateRequestPayment, and the two second-tab fields
        // call validateCompleteRequest, so each edit re-checks only its own tab's form.
        requestMobile.doAfterTextChanged {
            viewModel.mMobileNumberRequestPayment.value = it.toString()
            viewModel.validateRequestPayment()
        }
        view.findViewById<TextInputEditText>(R.id.mAmountRequestPaymentEditText).doAfterTextChanged {
            viewModel.mAmount.value = it.toString()
            viewModel.validateRequestPayment()
        }
        completeMobile.doAfterTextChanged {
            viewModel.mMobileNumberCompleteRequest.value = it.toString()
            viewModel.validateCompleteRequest()
        }
        view.findViewById<TextInputEditText>(R.id.mOneTimePasswordCompleteRequestedEditText).doAfterTextChanged {
            viewModel.mOneTimePassword.value = it.toString()
            viewModel.validateCompleteRequest()
        }
        val requestButton = view.findViewById<AppCompatButton>(R.id.mRequestOneTimePasswordRequestPaymentButton)
        val submitButton = view.findViewById<AppCompatButton>(R.id.mSubmitCompleteRequestButton)
        viewModel.requestPaymentButtonEnabled.observe(viewLifecycleOwner) { requestButton.isEnabled = it }
        viewModel.completeRequestButtonEnabled.observe(viewLifecycleOwner) { submitButton.isEnabled = it }
        // clicks() installs the button's click listener, and a view keeps only one, so setting
        // another listener on either button would cut this subscription off.
        requestButton.clicks().subscribe { viewModel.requestPayment() }.addTo(disposables)
        submitButton.clicks().subscribe { viewModel.completeRequestPayment() }.addTo(disposables)
        viewModel.cancelEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only later selections reach this listener, so the panels' starting visibility comes
            // from the layout. Position 0 shows only the request panel, and position 1 shows only
            // the completion panel.
            override fun onTabSelected(tab: TabLayout.Tab) {
                view.findViewById<View>(R.id.mRequestPaymentConstraintLayout).visibility =
                    if (tab.position == 0) View.VISIBLE else View.GONE
                view.findViewById<View>(R.id.mCompleteRequestedConstraintLayout).visibility =
                    if (tab.position == 1) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewModel.requestPaymentLiveEvent.observe(viewLifecycleOwner) {
            // The progress indicator shows while the state equals Idle, and hides for Success,
            // Failure or any other state.
            showProgress(it == RequestPaymentState.State.Idle)
            // On Failure, mapPayError is handed an empty action.
            when (it) {
                // Once the customer has the password, the merchant goes on to complete the request.
                is RequestPaymentState.State.Success -> showSuccessResponse({
                    // setText fires completeMobile's watcher, which stores the number in
                    // mMobileNumberCompleteRequest and re-runs validateCompleteRequest.
                    completeMobile.setText(requestMobile.text)
                    // Selecting tab 1 triggers onTabSelected, which shows the completion panel; if
                    // getTabAt finds no such tab it returns null and the call is skipped.
                    tabs.getTabAt(1)?.select()
                }, it.response.a2AResponse?.header?.result?.let { result ->
                    result.eDesc?.let { eDesc -> ViewUtils.localized(eDesc, result.aDesc) }
                })
                is RequestPaymentState.State.Failure -> mapPayError({ }, it.throwable)
                else -> Unit
            }
        }
        viewModel.completeRequestPaymentLiveEvent.observe(viewLifecycleOwner) {
            showProgress(it == ErrorMsgState.State.Idle)
            // A null mobile number becomes "" and a missing reply body becomes a new
            // CompleteRequestPaymentBody, so the action always gets non-null arguments.
            when (it) {
                is ErrorMsgState.State.Success -> findNavController().navigate(
                    ActionRequestPaymentToConfirmation(
                        viewModel.mMobileNumberCompleteRequest.value ?: "",
                        it.response.a2AResponse?.body ?: CompleteRequestPaymentBody()
                    )
                )
                is ErrorMsgState.State.Failure -> mapPayError({ }, it.throwable)
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the click subscriptions on the destroyed view's buttons.
        disposables.clear()
    }
}
