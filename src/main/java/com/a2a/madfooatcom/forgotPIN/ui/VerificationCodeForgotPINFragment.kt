/*
 * Runs the code-entry step of a PIN reset: it takes the token reference, code length and timer
 * from the navigation arguments, shows a masked destination, and passes user actions to an
 * OtpViewModel. Input from the PinField and three click handlers goes into the view model. Its
 * LiveData for timer seconds, completion, timer end, resend and validate results is observed back
 * into the views. A successful validation opens the create-PIN screen, while a successful resend
 * swaps in a new token reference and length and restarts the timer. Each nested observer or
 * listener class switches on an index fixed when it is built.
 */
package com.a2a.madfooatcom.forgotPIN.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.AppNavDirections
import app.a2a.model.ResendNewTokenResponse
import app.auth.token.ResendTokenRepository
import app.auth.token.ValidateTokenRepository
import app.navigation3.ResendOtpClickListener
import app.navigation3.VerificationCodeForgotPINFragmentArgs
import app.navigation3.VerifyOtpClickListener
import app.otp.viewmodel.OtpViewModel
import app.locale.LocaleHelper
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.callback.CommunicationListener
import com.poovam.pinedittextfield.PinField
import kotlinx.android.synthetic.main.fragment_verification_code_forgot_password.view.*
import app.util.ViewUtils

class VerificationCodeForgotPINFragment : AbstractBaseFragment() {

    /**
     * Read lazily from the fragment's arguments on first access, which is in onCreate.
     */
    val navArgs by navArgs<VerificationCodeForgotPINFragmentArgs>()

    /**
     * Holds navArgs.utr, not the phone number, and is the first argument of validateOtp; a
     * successful resend overwrites it with the response's uTR.
     */
    lateinit var mobileNumber: String
    /**
     * Sets both the number of PinField boxes and the exact input length needed before the code
     * counts as complete.
     */
    var pinLength = 0
    var maskedNumber: String = ""
    /**
     * Written by click branch 0 just before the call dialog opens, then read by dialListener to
     * build the tel: URI.
     */
    var callCenterNumber: String = ""

    lateinit var viewModel: OtpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned here because onViewCreated and every listener read this lateinit
        // property.
        viewModel = ViewModelProvider(this).get(OtpViewModel::class.java)
        viewModel.startTimer(navArgs.time, navArgs.otpLength, view?.mVerifyingNumberEditText?.text?.toString() ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_verification_code_forgot_password, container, false)
        mobileNumber = navArgs.utr
        pinLength = navArgs.otpLength
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Index 0 picks the call-center branch of ActionClickListener.
        view.mMobileNumberCallCenterTextView
            .setOnClickListener(ActionClickListener(0, this, view))

        if (viewModel.otpEnabled.value == true) {
            maskedNumber = "${navArgs.mobileNumber.substring(0, 4)}****${navArgs.mobileNumber.substringAfter("@")}"
            ViewUtils.setLabelText(
                view.mVerifyingAppCompatTextView,
                maskedNumber,
                "",
                R.string.a_verification_code_has_been_sent_to_your_email
            )
        }
        else {
            // Adjust mobile number visibility based on language
            maskedNumber = if (LocaleHelper.getLanguage(requireContext()) == "") {
                "${navArgs.mobileNumber.substring(
                    navArgs.mobileNumber.length - 3,
                    navArgs.mobileNumber.length
                )}*******${navArgs.mobileNumber.substring(0, 3)}"
            } else {
                "${navArgs.mobileNumber.substring(0, 3)}*******${
                    navArgs.mobileNumber.substring(
                        navArgs.mobileNumber.length - 3,
                        navArgs.mobileNumber.length
                    )
                }"
            }
            // Either masking keeps three characters at each end, so "0791234567" becomes
            // "079*******567" in the second form; fewer than three characters makes substring
            // throw.
            ViewUtils.setLabelText(view.mVerifyingAppCompatTextView, maskedNumber, "", R.string.a_verification_code_has_been_sent_to_your_mobile_number_962_484)
        }

        // OTP SETUP
        view.mVerifyingNumberEditText.numberOfFields = pinLength

        // OBSERVERS
        viewModel.timerSeconds.observe(viewLifecycleOwner, ExpireTimeObserver(view))
        // Recomputes the completion flag on each completed entry, which in turn enables or
        // disables the verify button through ButtonStateObserver 0.
        view.mVerifyingNumberEditText.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                viewModel.let {
                    if (enteredText.isEmpty()) {
                        it.isOtpComplete.value = false
                    }
                    // Complete only when all fields are filled and the code has not expired
                    it.isOtpComplete.value = enteredText.length == pinLength && it.timerSeconds.value!! > 1
                }
                return true
            }
        }
        // Index 1 submits the entered code and index 2 requests a new one.
        view.mVerifyAppCompatButton.setOnClickListener(ActionClickListener(1, this, view))
        view.mOtpResendCodeTextView.setOnClickListener(ActionClickListener(2, this, view))

        // Index 0 drives the verify button's enabled state, and index 1 shows the resend link only
        // while the timer-finished flag is true.
        viewModel.isOtpComplete.observe(viewLifecycleOwner, ButtonStateObserver(0, view))
        viewModel.isTimerFinished.observe(viewLifecycleOwner, ButtonStateObserver(1, view))

        viewModel.resendTokenResult.observe(viewLifecycleOwner, object : Observer<ResendTokenRepository.ResendResult?> {
            override fun onChanged(result: ResendTokenRepository.ResendResult?) {
                result?.let {
                    // Progress stays visible only for Loading and is hidden again for Success,
                    // Failure or any other result.
                    showProgress(it == ResendTokenRepository.ResendResult.Loading)
                    when (it) {
                        is ResendTokenRepository.ResendResult.Success -> {
                            val responseA2A: ResendNewTokenResponse.A2AResponse? = it.response.a2AResponse
                            // The !! makes a response without uTR throw instead of leaving a null
                            // reference.
                            mobileNumber = responseA2A?.body?.authenticate?.uTR!!
                            // The new length is the character count of the oTPlength string, not
                            // its numeric value.
                            pinLength = responseA2A?.body?.oTPlength?.length!!

                            // The running timer is cancelled before a new one starts from the
                            // first otpTimer entry's eValue.
                            viewModel.timer.cancel()
                            viewModel.startTimer(
                                responseA2A?.body?.otpTimer?.get(0)?.eValue,
                                responseA2A?.body?.oTPlength?.length!!,
                                view.mVerifyingNumberEditText.text.toString()
                            )
                        }
                        is ResendTokenRepository.ResendResult.Failure -> {
                            // Hands the error to mapPayError together with a
                            // ResendOtpClickListener bound to this fragment.
                            mapPayError(ResendOtpClickListener(this@VerificationCodeForgotPINFragment), it.throwable)
                        }
                        else -> {}
                    }
                }
            }
        })

        viewModel.validateOtpResult.observe(viewLifecycleOwner, object : Observer<ValidateTokenRepository.ValidateResult?> {
            override fun onChanged(result: ValidateTokenRepository.ValidateResult?) {
                result?.let {
                    showProgress(it == ValidateTokenRepository.ValidateResult.Loading)
                    when (it) {
                        is ValidateTokenRepository.ValidateResult.Success -> {
                            // Only a Success result leaves this screen; Failure stays here and
                            // goes through mapPayError.
                            findNavController().navigate(R.id.action_verificationCodeForgotPINFragment_to_createPINFragment)
                        }
                        is ValidateTokenRepository.ValidateResult.Failure -> {
                            mapPayError(VerifyOtpClickListener(this@VerificationCodeForgotPINFragment), it.throwable)
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Opens the dialer only if some activity resolves ACTION_DIAL, so nothing happens when none
     * does; a null MyApp.currentActivity throws.
     */
    val dialListener = object : CommunicationListener {
        override fun onExecute() {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callCenterNumber"))
            if (callIntent.resolveActivity(MyApp.currentActivity!!.packageManager) != null) {
                MyApp.currentActivity!!.startActivity(callIntent)
            }
        }
    }

    /**
     * The generic value is cast to Boolean?, so null values leave the view unchanged.
     */
    class ButtonStateObserver<T>(private val index: Int, private val root: View) : Observer<T> {
        override fun onChanged(value: T) {
            when (index) {
                0 -> (value as Boolean?)?.let {
                       root.mVerifyAppCompatButton.isEnabled = it
                   }
                1 -> (value as Boolean?)?.let {
                       root.mOtpResendCodeTextView.apply {
                           visibility = if (it) View.VISIBLE else View.GONE
                       }
                   }
            }
        }
    }

    /**
     * Null seconds are skipped; other values are turned into text and passed through
     * ViewUtils.formatTimer before display.
     */
    class ExpireTimeObserver<T>(private val root: View) : Observer<T> {
        override fun onChanged(value: T) {
            (value as Int?)?.let {
                root.mOtpExpireTimeTextView.text = ViewUtils.formatTimer(it.toString())
            }
        }
    }

    /**
     * Holds the fragment so each branch can reach its viewModel, navArgs and mutable fields.
     */
    class ActionClickListener(private val index: Int, private val owner: VerificationCodeForgotPINFragment, private val root: View) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    owner.callCenterNumber = root.mMobileNumberCallCenterTextView.text.toString()
                    // The displayed call-center text goes to the dialog, and the same text is
                    // stored on the fragment for dialListener.
                    val navigateDirection = AppNavDirections.Actions.actionToCallDialog(root.mMobileNumberCallCenterTextView.text.toString(), owner.dialListener)
                    owner.findNavController().navigate(navigateDirection)
                }
                1 -> {
                    ViewUtils.hideKeyboard(view)
                    // Sends the current token reference, the typed code and the original navArgs
                    // mobileNumber.
                    owner.viewModel.validateOtp(
                        owner.mobileNumber,
                        root.mVerifyingNumberEditText.text.toString(),
                        owner.navArgs.mobileNumber
                    )
                }
                2 -> {
                    ViewUtils.hideKeyboard(view)
                    // Clears the typed digits so a code meant for the old token is not submitted
                    // after the resend.
                    root.mVerifyingNumberEditText.text?.clear()
                    // Resending always uses the original navArgs mobileNumber, never the
                    // mobileNumber field updated by earlier resends.
                    owner.viewModel.resendToken(owner.navArgs.mobileNumber)
                }
            }
        }
    }

}
