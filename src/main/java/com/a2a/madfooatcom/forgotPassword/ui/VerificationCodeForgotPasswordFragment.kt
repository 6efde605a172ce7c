/*
 * Drives the screen where a user enters the one-time code sent during password recovery, using
 * navigation arguments for the starting token, code length, timer and contact. OtpViewModel holds
 * the countdown, input-complete state and the results of the validate and resend calls, and the
 * fragment observes each of these to update the view. A resend swaps in a new token and code
 * length and restarts the countdown. A successful validation moves on to creating the password.
 */
package com.a2a.madfooatcom.forgotPassword.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.token.ResendTokenRepository
import app.auth.token.ValidateTokenRepository
import app.forgotpassword.navigation.ActionVerificationCodeToCreatePassword
import app.forgotpassword.navigation.VerificationBackClickListener
import app.forgotpassword.navigation.VerificationCodeForgotPasswordFragmentArgs
import app.forgotpassword.navigation.VerificationSubmitClickListener
import app.forgotpassword.viewmodel.OtpViewModel
import app.locale.LocaleHelper
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import app.util.hideKeyboard
import app.util.localizeDigits
import app.util.setTextWithLabel
import com.poovam.pinedittextfield.PinField.OnTextCompleteListener
import kotlinx.android.synthetic.main.fragment_verification_code_forgot_password.*
import kotlinx.android.synthetic.main.fragment_verification_code_forgot_password.view.*

class VerificationCodeForgotPasswordFragment: AbstractBaseFragment() {

    val args: VerificationCodeForgotPasswordFragmentArgs by navArgs()
    // Starts as args.utr in onCreateView; a successful resend replaces it, so Verify always sends
    // the newest token.
    lateinit var verificationId: String
    // Stays 0 until onCreateView copies args.otpLength into it.
    private var numberOfFields: Int = 0
    // Only the mobile branch of onViewCreated assigns this.
    private var maskedNumber: String = ""
    lateinit var viewModel: OtpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OtpViewModel::class.java)
        // Runs in onCreate, before the layout is inflated, so the elvis fallback supplies an empty
        // text whenever the field reference is null.
        viewModel.startCountdown(
            timeInSeconds = args.time,
            otpLength = args.otpLength,
            pIN = (mVerifyingNumberEditText?.text ?: "").toString()
        )
        // The same flag later decides email or mobile wording in onViewCreated and is passed on as
        // isEmail after a successful validation.
        viewModel.canResend.value = args.isMerchant
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_verification_code_forgot_password, container, false)
        verificationId = args.utr
        numberOfFields = args.otpLength
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModel.canResend.value == true){
            val number =
                args.mobileNumber.substring(0, 4)+"****" + args.mobileNumber.substringAfter("@")

            setTextWithLabel(view.mVerifyingAppCompatTextView, number, "", R.string.a_verification_code_has_been_sent_to_your_email
            )
        } else {
            // Both branches keep three digits from each end. For "962791234567" the empty-language
            // branch gives "567*******962" and the other gives "962*******567". A number shorter
            // than three digits makes substring throw.
            maskedNumber = if (LocaleHelper.getLanguage(requireContext()) == "") {
                val length = args.mobileNumber.length
                args.mobileNumber.substring(length - 3, length) + "*******" + args.mobileNumber.substring(
                    0,
                    3
                )
            } else {
                args.mobileNumber.substring(0, 3) + "*******" + args.mobileNumber.substring(
                    args.mobileNumber.length - 3,
                    args.mobileNumber.length
                )
            }
            setTextWithLabel(view.mVerifyingAppCompatTextView, maskedNumber, "", R.string.a_verification_code_has_been_sent_to_your_mobile_number_962_484
            )
        }

        // Sizes the PIN field from the code length that onCreateView copied from the arguments.
        view.mVerifyingNumberEditText.setNumberOfFields(numberOfFields)

        viewModel.secondsRemaining.observe(viewLifecycleOwner, Observer { seconds ->
            if (seconds != null) {
                view.mOtpExpireTimeTextView.text = seconds.toString().localizeDigits()
            }
        })

        view.mVerifyingNumberEditText.setOnTextCompleteListener(object : OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                // Completion is checked in the view model, which reports back through otpComplete
                // to enable the Verify button.
                viewModel.validateOtpInput(enteredText, numberOfFields)
                return true
            }
        })

        view.mVerifyAppCompatButton.setOnClickListener {
            it.hideKeyboard()
            viewModel.validateOtp(
                uTR = verificationId,
                pIN = view.mVerifyingNumberEditText.text.toString(),
                mobileNumber = args.mobileNumber
            )
        }

        view.mOtpResendCodeTextView.setOnClickListener {
            it.hideKeyboard()
            // Clears the old code before asking for a new one, so a stale PIN is not submitted
            // against the new token.
            view.mVerifyingNumberEditText.text?.clear()
            viewModel.resendNewToken(args.mobileNumber)
        }

        viewModel.otpComplete.observe(viewLifecycleOwner, Observer { ready ->
            if (ready != null) view.mVerifyAppCompatButton.isEnabled = ready
        })

        viewModel.resendEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            if (enabled != null)
                view.mOtpResendCodeTextView.visibility =
                    if (enabled) View.VISIBLE else View.GONE
        })

        viewModel.resendTokenResult.observe(viewLifecycleOwner, object : Observer<ResendTokenRepository.ResendResult?>{
            override fun onChanged(result: ResendTokenRepository.ResendResult?) {
                if (result != null) {
                    // The spinner shows only while the result is Loading; Success and Failure both
                    // hide it.
                    showProgress(result ==  ResendTokenRepository.ResendResult.Loading)

                    when(result) {
                        is ResendTokenRepository.ResendResult.Success -> {
                            // The !! operators throw if the response has no token or no code
                            // length.
                            verificationId = result.response.a2AResponse?.body?.authenticate?.uTR!!
                            // The character count of oTPlength is used, not its value, so the same
                            // count is passed to startCountdown.
                            numberOfFields = result.response.a2AResponse.body?.oTPlength?.length!!
                            // The running timer is cancelled first, so the old countdown stops
                            // before the new one starts.
                            viewModel.countDownTimer.cancel()
                            viewModel.startCountdown(
                                timeInSeconds = result.response.a2AResponse.body?.otpTimer?.get(0)?.eValue,
                                otpLength = result.response.a2AResponse.body?.oTPlength?.length!!,
                                pIN = view.mVerifyingNumberEditText.text.toString()
                            )
                        }
                        is ResendTokenRepository.ResendResult.Failure -> mapPayError(
                            VerificationBackClickListener(this@VerificationCodeForgotPasswordFragment),
                            result.throwable
                        )
                    }
                }
            }
        })

        viewModel.otpResult.observe(viewLifecycleOwner, object : Observer<ValidateTokenRepository.ValidateResult?>{
            override fun onChanged(result: ValidateTokenRepository.ValidateResult?) {
                if (result != null) {
                    showProgress(result ==  ValidateTokenRepository.ValidateResult.Loading)

                    when(result) {
                        is ValidateTokenRepository.ValidateResult.Success -> {
                            // A null flag falls back to false when the navigation action is built.
                            val isEmail: Boolean? = viewModel.canResend.value
                            val action = ActionVerificationCodeToCreatePassword(
                                args.mobileNumber,
                                args.subId,
                                isEmail?:false
                            )
                            // Navigation runs only on Success; Failure is sent to mapPayError with
                            // the submit listener.
                            findNavController().navigate(action)
                        }
                        is ValidateTokenRepository.ValidateResult.Failure -> mapPayError(
                            VerificationSubmitClickListener(this@VerificationCodeForgotPasswordFragment),
                            result.throwable
                        )
                    }
                }
            }
        })

    }
}
