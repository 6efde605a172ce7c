/*
 * Collects a mobile number, or a username for merchants, and requests a forgotten-PIN code through
 * the view model, then opens code verification. onCreate builds the view model, and onViewCreated
 * reads its merchant flag before it sets up the field, the button and the observers. Each
 * keystroke stores the text as the view model's email and recomputes its loading value, which
 * SendButtonObserver turns into the send button's enabled state. A tap calls requestForgotPin only
 * when a customer or merchant profile is held. The customer or merchant result observer then
 * navigates on success or passes the error to mapPayError.
 */
package com.a2a.madfooatcom.forgotPIN.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.network.mapper.MerchantResults
import app.network.mapper.TransferResults
import app.navigation3.ForgotPinFragmentDirections
import app.navigation3.MobileNumberRetryClickListener
import app.navigation3.MobileNumberSubmitClickListener
import app.otp.viewmodel.ForgotPinViewModel as ForgotPINViewModel
import app.util.AdjustTracker
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_forgot_p_i_n.view.*
import unnamed.SessionHolder

class ForgotPINFragment : AbstractBaseFragment() {


    private val disposables = CompositeDisposable()
    lateinit var viewModel: ForgotPINViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_forgot_p_i_n, container, false)



    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdjustTracker.trackEvent("8h6qvi")


        // The merchant flag must already be set when the view is built. A merchant types a
        // free-text username of up to 100 characters, and anyone else types a phone number of up
        // to 14.
        if (viewModel.isMerchant.value == true) {
            view.mMobileNumberAppCompatTextView.text = getString(R.string.username)
            view.mMobileNumberTextInputEditText.apply {
                inputType = InputType.TYPE_CLASS_TEXT
                filters = arrayOf(InputFilter.LengthFilter(100))
            }
        } else {
            view.mMobileNumberAppCompatTextView.text = getString(R.string.mobile_number)
            view.mMobileNumberTextInputEditText.apply {
                inputType = InputType.TYPE_CLASS_PHONE
                filters = arrayOf(InputFilter.LengthFilter(14))
            }
        }



        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observer never writes to a button of an old view.
        viewModel.loading.observe(viewLifecycleOwner, SendButtonObserver(view))

        view.mMobileNumberTextInputEditText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // ignore
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ignore
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.email.value = p0.toString()

                with(viewModel) {
                    // Empty text disables the button, and a merchant may send any non-empty
                    // username. A phone number needs at least 10 characters, so "079123456" (9)
                    // keeps the button disabled while "0791234567" (10) enables it.
                    viewModel.loading.value =
                        when {
                            email.value.isNullOrEmpty() -> false
                            viewModel.isMerchant.value!! -> true
                            else -> email.value!!.length >= 10
                        }
                }
            }
        }
        )
        // The subscription joins disposables, which onDestroyView clears so that a rebuilt view
        // does not keep the old click stream.
        view.mSendAppCompatButton.clicks()
            .subscribe {
                // Without a stored customer or merchant profile, the request is not sent and the
                // guest-mode alert is shown instead.
                if (SessionHolder.profileStore.customerProfile != null || SessionHolder.profileStore.merchantProfile != null) {
                    viewModel.requestForgotPin(view.mMobileNumberTextInputEditText.text.toString())
                } else {
                    showGuestModeAlert()
                }
            }
            .addTo(disposables)




        viewModel.customerResult.observe(viewLifecycleOwner, Observer {
            it?.apply {
                // The progress indicator shows only while the result is Idle, so Success and
                // Failure both hide it before they are handled.
                showProgress(it is TransferResults.Result.Idle)
                when (it) {
                    is TransferResults.Result.Success -> {
                        val customerResponse = it.customerResponse

                        val isMerchant = viewModel.isMerchant.value ?: false

                        val mobileNumber = view.mMobileNumberTextInputEditText.text.toString()

                        // The first otpTimer entry's eValue may be null and is passed on as it is.
                        // uTR and the oTPlength length are required and throw if the response
                        // lacks them.
                        val utR = customerResponse.a2AResponse?.body?.authenticate?.uTR!!

                        val otplength =
                            customerResponse.a2AResponse?.body?.otpTimer?.get(0)?.eValue

                        // Passes the code's length, the length member of the OTPlength object.
                        val oTPlength =
                            customerResponse.a2AResponse?.body?.oTPlength?.length!!

                        val direction = ForgotPinFragmentDirections.toVerificationCodeDirections(
                            mobileNumber,
                            utR,
                            otplength,
                            oTPlength,
                            isMerchant
                        )

                        findNavController().navigate(direction)
                    }

                    is TransferResults.Result.Failure -> {

                        mapPayError(
                            MobileNumberSubmitClickListener(this@ForgotPINFragment),
                            it.throwable
                        )
                    }
                }
            }
        })

        viewModel.merchantResult.observe(viewLifecycleOwner, Observer {

            it?.apply {
                showProgress(it is MerchantResults.Result.Idle)


                when (it) {
                    is MerchantResults.Result.Success -> {
                        val merchantResponse = it.merchantResponse

                        val isMerchant = viewModel.isMerchant.value ?: false

                        // Unlike the customer branch, the identifier passed on here is the email
                        // from the response, or an empty string when it is absent, not the typed
                        // text.
                        val userName = merchantResponse.a2AResponse?.body?.email ?: ""

                        val utR = merchantResponse.a2AResponse?.body?.authenticate?.uTR!!

                        val otplength =
                            merchantResponse.a2AResponse?.body?.otpTimer?.get(0)?.eValue

                        val oTPlength =
                            merchantResponse.a2AResponse?.body?.oTPlength?.length!!

                        val direction = ForgotPinFragmentDirections.toVerificationCodeDirections(
                            userName,
                            utR,
                            otplength,
                            oTPlength,
                            isMerchant
                        )

                        findNavController().navigate(direction)
                    }

                    is MerchantResults.Result.Failure -> {

                        // Merchant failures pass MobileNumberRetryClickListener, while customer
                        // failures pass MobileNumberSubmitClickListener.
                        mapPayError(
                            MobileNumberRetryClickListener(this@ForgotPINFragment),
                            it.throwable
                        )

                    }
                }

            }

        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment and created here, before onViewCreated reads
        // it. Reading viewModel before this point throws, because it is lateinit.
        viewModel = ViewModelProvider(this).get(ForgotPINViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Maps the view model's loading value directly onto the send button's enabled state, so true
     * enables the button and false disables it.
     */
    class SendButtonObserver(private val view: View) : Observer<Boolean?> {
        override fun onChanged(it: Boolean?) {
            it.let {
                view.mSendAppCompatButton.isEnabled = it!!
            }
        }

    }

}
