/*
 * Shows the details of a payment request received as a navigation argument, and on confirmation
 * sends them through ConfirmRequestPaymentViewModel. onCreate must create the view model before
 * onViewCreated uses it; onCreateView fills the text views from args.bodyCompleteRequest.
 * onViewCreated then wires the confirm button and observes the view model's live event. That
 * event's state drives the progress display and either a success message or error mapping, each
 * given a callback that pops the back stack. Click subscriptions share one CompositeDisposable,
 * cleared with each view and disposed with the fragment.
 */
package com.a2a.madfooatcom.requestpayment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.payment.mapping.ReportState
import app.payment.ui.RequestPaymentConfirmationFragmentArgs
import requestpayment.viewmodel.ConfirmRequestPaymentViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_request_payment_confirmation.view.*
import app.util.ViewUtils

class RequestPaymentConfirmationFragment : AbstractBaseFragment() {

    /**
     * Lazily reads the arguments bundle on first access, so args is only usable once the fragment
     * has arguments attached.
     */
    private val argsLazy = navArgs<RequestPaymentConfirmationFragmentArgs>()
    val args: RequestPaymentConfirmationFragmentArgs get() = argsLazy.value

    private val disposables = CompositeDisposable()
    lateinit var viewModel: ConfirmRequestPaymentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_request_payment_confirmation,
            container,
            false
        )

        // Reference and mobile number are shown as given; the confirm click later reads them back
        // from these same views.
        view.findViewById<AppCompatTextView>(R.id.mTransactionIDConfirmationValueTextView)
            .apply {
                text = args.bodyCompleteRequest.referanceNumber
            }
        view.findViewById<AppCompatTextView>(R.id.mMobileNumberConfirmationValueTextView)
            .apply {
                text = args.bodyCompleteRequest.mobileNumber
            }
        view.findViewById<AppCompatTextView>(R.id.mDateConfirmationValueTextView)
            .apply {
                text = args.bodyCompleteRequest.date
            }
        view.findViewById<AppCompatTextView>(R.id.mTimeConfirmationValueTextView)
            .apply {
                text = args.bodyCompleteRequest.time
            }
        view.findViewById<AppCompatTextView>(R.id.mAmountConfirmationValueTextView)
            .apply {
                // A null amount becomes the text "null" through toString, while the default 0.0
                // gives "0.0".
                ViewUtils.setAmountText(this,args.bodyCompleteRequest.amount.toString())
            }
        view.findViewById<AppCompatTextView>(R.id.mFeesConfirmationValueTextView)
            .apply {
               ViewUtils.setAmountText(this,args.bodyCompleteRequest.fees.toString())
            }
        view.findViewById<AppCompatTextView>(R.id.mTotalAmountConfirmationValueTextView)
            .apply {
              ViewUtils.setAmountText(this,args.bodyCompleteRequest.totalAmount.toString())
            }

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click sends a new request; the subscription lives until onDestroyView clears it.
        view.mConfirmAppCompatButton.clicks().subscribe {
            // Amount and fees come straight from the arguments; total amount is not sent.
            viewModel.confirmRequestPayment(
                view.mMobileNumberConfirmationValueTextView.text.toString(),
                args.bodyCompleteRequest.amount.toString(),
                args.bodyCompleteRequest.fees.toString(),
                view.mTransactionIDConfirmationValueTextView.text.toString()
            )
        }.addTo(disposables)
        // Bound to viewLifecycleOwner, so the observer stops with the view and is added again when
        // the view is recreated.
        viewModel.confirmRequestPaymentLiveEvent.observe(viewLifecycleOwner, Observer { value ->
            value?.let {
                // The progress indicator shows only while the state is Idle; Success or Failure
                // hides it.
                showProgress(it == ReportState.State.Idle)
                when (it) {
                    is ReportState.State.Success -> {
                        // Any link in this chain may be null, leaving result null.
                        val result = it.response.a2AResponse?.header?.result
                        // A description is picked only when eDesc is present; otherwise null is
                        // passed as the message.
                        showSuccessResponse(
                            { findNavController().popBackStack() },
                            result?.eDesc?.let { eDesc -> ViewUtils.pickDescription(eDesc, result.aDesc) }
                        )
                    }
                    is ReportState.State.Failure -> mapPayError(
                        { findNavController().popBackStack() },
                        it.throwable
                    )
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model survives view recreation and keeps its
        // pending event.
        viewModel =
            ViewModelProvider(this).get(ConfirmRequestPaymentViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike clear, dispose also makes the container dispose anything added later.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing rather than disposing keeps the container reusable when the view is rebuilt
        // from the back stack.
        disposables.clear()

    }

}
