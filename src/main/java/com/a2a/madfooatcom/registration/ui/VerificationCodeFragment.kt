/*
 * Drives a one-time-code entry screen in a registration flow. It shows a masked mobile number and
 * a countdown, collects the code in a pin field, asks OtpViewModel to validate it, and on success
 * asks the view model to register the customer before moving on. The view model publishes LiveData
 * for the remaining seconds, button and resend states, and the results of the resend, validate and
 * register calls, and the observers set up in onViewCreated turn each of these into UI changes,
 * dialogs or navigation. onCreate starts the countdown before any observer exists, so the first
 * values depend on LiveData delivering the latest state once observers attach.
 */
package com.a2a.madfooatcom.registration.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.network.common.ResponseFailureException
import com.a2a.madfooatcom.callback.CommunicationListener

import app.AppNavDirections
import app.auth.token.ResendTokenRepository
import app.auth.token.ValidateTokenRepository
import app.locale.LocaleHelper
import app.forgotpassword.viewmodel.OtpViewModel
import app.network.rx2.RegistrationApi
import app.registration.ui.ActionVerificativerificationCodeFragmentonCodeFragmentToVerifyYourIdentityFragment as ActionVerificationCodeToVerifyIdentity
import app.registration.ui.NoOpClickListener
import app.registration.ui.ResendCodeClickListener
import app.registration.ui.VerificationCodeFragmentArgs
import app.registration.ui.VerifyPinClickListener

import app.util.formatTimer
import app.util.hideKeyboard
import app.util.localizedError
import app.util.setFormattedText

class VerificationCodeFragment : AbstractBaseFragment() {

    /**
     * Created in onCreate, so it is ready before onViewCreated attaches observers to its LiveData.
     */
    lateinit var viewModel: OtpViewModel
    val args by navArgs<VerificationCodeFragmentArgs>()

    /**
     * Set from the navigation arguments when the view is created, then replaced by the string
     * length of oTPlength after a successful resend; it is passed to validateOtpInput as the
     * expected length.
     */
    private var codeLength: Int = 0
    /**
     * Set from args.utr, replaced by the uTR returned by a resend, and sent as the first argument
     * to validateOtp.
     */
    lateinit var mobileNumber: String


    /**
     * Holds two different values at different times: the masked number shown in the message, and
     * the tapped call-center text, which is the value dialListener dials.
     */
    private var callCenterNumber = ""

    /**
     * Passed to the register error dialog; it pops the back stack to registrationFragment and
     * keeps that destination (inclusive is false).
     */
    private val popBackListener = object :
        CommunicationListener {
        override fun onExecute() {
            findNavController().popBackStack(
                R.id.registrationFragment, false
            )
        }

    }

    private val dialListener = object : CommunicationListener {
        override fun onExecute() {
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callCenterNumber"))
            // The dial intent is started only when some activity can handle it; otherwise the tap
            // does nothing.
            if (intent.resolveActivity(MyApp.currentActivity!!.packageManager) != null) {
                MyApp.currentActivity!!.startActivity(intent)
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OtpViewModel::class.java)
        // view is still null in onCreate, so the input passed to startCountdown here is always the
        // empty string.
        val time = args.time
        val length = args.otpLength
        (view?.findViewById<com.poovam.pinedittextfield.SquarePinField>(R.id.mVerifyingNumberEditText)?.text ?: "").toString()
            .let { otpInput ->
                viewModel.startCountdown(time, length, otpInput)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_verification_code, container, false
        )
        // This runs on every view creation, so values changed by a resend are reset to the
        // arguments when the view is recreated.
        mobileNumber = args.utr
        codeLength = args.otpLength

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tapped text is stored first so that dialListener dials the same number the dialog
        // shows.
        view.findViewById<AppCompatTextView>(R.id.mMobileNumberCallCenterTextView)
            .setOnClickListener {
                callCenterNumber =
                    view.findViewById<AppCompatTextView>(R.id.mMobileNumberCallCenterTextView).text.toString()
                val action =
                    AppNavDirections.actionToCallDialog(
                        view.findViewById<AppCompatTextView>(R.id.mMobileNumberCallCenterTextView).text.toString(),
                        dialListener
                    )
                findNavController().navigate(action)
            }

        // Masked mobile number; the order of the visible parts depends on the language from LocaleHelper
        callCenterNumber =
            if (LocaleHelper.getLanguage(requireContext()) == "")
                // mobileNumber must have at least three characters, or substring throws. For
                // example, 1234567890 gives 890*******123 in the first branch and 123*******890 in
                // the second.
                args.registerCustProfile.mobileNumber!!.let {
                    "${
                        it.substring(
                            it.length - 3,
                            it.length
                        )
                    }*******${
                        it.substring(0, 3)
                    }"
                }
            else
                args.registerCustProfile.mobileNumber!!.let {
                    "${it.substring(0, 3)}*******${
                        it.substring(
                            it.length - 3,
                            it.length
                        )
                    }"
                }

        // The number of pin boxes is set only here, from codeLength as it stands when the view is
        // created.
        view.findViewById<com.poovam.pinedittextfield.SquarePinField>(R.id.mVerifyingNumberEditText)
            .setNumberOfFields(codeLength)


        val verifyingAppCompatTextView =
            view.findViewById<AppCompatTextView>(R.id.mVerifyingAppCompatTextView)

        // Inserts the masked number into the message string resource.
        verifyingAppCompatTextView.setFormattedText(
            callCenterNumber,
            "",
            R.string.a_verification_code_has_been_sent_to_your_mobile_number_962_484
        )

        // Each tick of secondsRemaining rewrites the expiry label through ExpireTimeObserver.
        viewModel.secondsRemaining.observe(viewLifecycleOwner, ExpireTimeObserver(
            view
        ))

        view.findViewById<com.poovam.pinedittextfield.SquarePinField>(R.id.mVerifyingNumberEditText).setOnTextCompleteListener(
            object : com.poovam.pinedittextfield.PinField.OnTextCompleteListener {
                override fun onTextComplete(enteredText: String): Boolean {
                    // Returning true reports to the pin field that the completed text was handled;
                    // validation itself is done by the view model.
                    viewModel.validateOtpInput(enteredText, codeLength)
                    return true
                }
            }
        )

        view.findViewById<AppCompatButton>(R.id.mVerifyAppCompatButton)
            .setOnClickListener {
                hideKeyboard(it)
                // Sends the stored utr value, the current pin text and the profile's mobile
                // number; an absent mobile number is sent as an empty string.
                viewModel.validateOtp(
                    mobileNumber,
                    view.findViewById<com.poovam.pinedittextfield.SquarePinField>(R.id.mVerifyingNumberEditText).text.toString(),
                    args.registerCustProfile.mobileNumber ?: ""
                )
            }

        view.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView)
            .setOnClickListener {
                hideKeyboard(it)
                // Clears the previous input before a new code is requested, so a stale code cannot
                // be submitted with the new one.
                view.findViewById<com.poovam.pinedittextfield.SquarePinField>(R.id.mVerifyingNumberEditText)?.text?.clear()
                viewModel.resendNewToken(args.registerCustProfile.mobileNumber ?: "")


            }

        // The same observer class serves two flags: kind 0 sets whether the verify button is
        // enabled, and kind 1 sets whether the resend link is shown.
        viewModel.otpComplete.observe(viewLifecycleOwner, ViewStateObserver(0, view))
        viewModel.resendEnabled.observe(viewLifecycleOwner, ViewStateObserver(1, view))


        viewModel.resendTokenResult.observe(
            viewLifecycleOwner, Observer { result ->
                result ?: return@Observer
                // The progress indicator stays up only while the result is Loading; any other
                // result hides it.
                showProgress(result == ResendTokenRepository.ResendResult.Loading)
                when (result) {
                    is ResendTokenRepository.ResendResult.Success -> {

                        // A missing uTR or oTPlength throws here, which ends the success handling
                        // before the timer is touched.
                        mobileNumber = result.response.a2AResponse?.body?.authenticate?.uTR
                            ?: throw NullPointerException()
                        // The new length is the character count of the oTPlength string, not a
                        // number parsed from it.
                        codeLength = result.response.a2AResponse?.body?.oTPlength?.length
                            ?: throw NullPointerException()


                        // The running countdown is cancelled before a new one starts, so two
                        // timers never write to the same LiveData.
                        viewModel.countDownTimer.cancel()

                        // The time comes from the first otpTimer entry and may be null; the pin
                        // text was cleared when resend was tapped.
                        viewModel.startCountdown(
                            result.response.a2AResponse?.body?.otpTimer?.get(0)?.eValue,
                            result.response.a2AResponse?.body?.oTPlength?.length
                                ?: throw NullPointerException(),
                            view.findViewById<com.poovam.pinedittextfield.SquarePinField>(
                                R.id.mVerifyingNumberEditText
                            ).text.toString()
                        )

                    }
                    is ResendTokenRepository.ResendResult.Failure -> mapPayError(
                        ResendCodeClickListener(this),
                        result.throwable
                    )
                }
            }
        )




        // Validation succeeds only when errorCode is 0. Any other code, including a null one,
        // shows the localized description, or an empty message if there is none.
        viewModel.otpResult.observe(
            viewLifecycleOwner, Observer { result ->
                result ?: return@Observer
                showProgress(result == ValidateTokenRepository.ValidateResult.Loading)
                when (result) {
                    is ValidateTokenRepository.ValidateResult.Success -> {

                        when (result.response.a2aResponse?.header?.result?.errorCode) {
                            // Registration is requested only after the code is accepted; its
                            // outcome arrives through registerResult.
                            0 -> viewModel.registerCustomer(args.registerCustProfile)
                            else -> {
                                showError(
                                    result.response.a2aResponse?.header?.result?.let {
                                        it.eDesc?.localizedError(it.aDesc)
                                    } ?: ""
                                )
                            }
                        }


                    }
                    is ValidateTokenRepository.ValidateResult.Failure -> mapPayError(
                        VerifyPinClickListener(this),
                        result.throwable
                    )
                }
            }
        )


        // Registration results follow the same pattern: errorCode 0 moves to the identity step
        // with the same profile, and any other code shows the server's message.
        viewModel.registerResult.observe(
            viewLifecycleOwner, Observer { result ->
                result ?: return@Observer
                showProgress(result == RegistrationApi.RegistrationResult.Loading)
                when (result) {
                    is RegistrationApi.RegistrationResult.Success -> {

                        when (result.response.a2AResponse?.header?.result?.errorCode) {
                            0 -> findNavController().navigate(
                                ActionVerificationCodeToVerifyIdentity(
                                    args.registerCustProfile
                                )
                            )
                            else -> {

                                showError(
                                    result.response.a2AResponse?.header?.result?.let {
                                        it.eDesc?.localizedError(it.aDesc)
                                    } ?: ""
                                )
                            }
                        }


                    }
                    is RegistrationApi.RegistrationResult.Failure -> {
                        // Server-reported failures open the register error dialog, whose button
                        // returns to registrationFragment. Other failures go to mapPayError with a
                        // listener that does nothing.
                        when (result.throwable) {
                            is ResponseFailureException -> {
                                val errMessage =
                                    result.throwable.result?.let {
                                        it.eDesc?.localizedError(it.aDesc)
                                    } ?: ""
                                // The message falls back to an empty string when the exception
                                // carries no result or no description.
                                findNavController().navigate(
                                    AppNavDirections.actionToErrorRegister(
                                        popBackListener,
                                        errMessage
                                    )
                                )
                            }
                            else -> mapPayError(NoOpClickListener, result.throwable)
                        }
                    }
                }
            }
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Looks up its target view under rootView on each change, so it holds a reference to the
     * fragment's view for as long as the observer is registered. A null value leaves the view
     * unchanged, and a kind other than 0 or 1 has no effect.
     */
    private class ViewStateObserver(private val kind: Int, private val rootView: View) :
        Observer<Boolean> {

        override fun onChanged(value: Boolean?) {
            if (kind == 0) {
                value ?: return
                rootView.findViewById<AppCompatButton>(R.id.mVerifyAppCompatButton).isEnabled = value
            } else if (kind == 1) {
                value ?: return
                rootView.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView).visibility =
                    if (value) View.VISIBLE else View.GONE
            }
        }

    }


    /**
     * Takes the remaining seconds as an Int and converts them to a string for formatTimer; a null
     * value is ignored.
     */
    private class ExpireTimeObserver(private val rootView: View) : Observer<Int> {
        override fun onChanged(value: Int?) {
            value ?: return

            val timerTextView = rootView.findViewById<AppCompatTextView>(R.id.mOtpExpireTimeTextView)
            // The label shows whatever formatTimer returns for the decimal string of the seconds,
            // for example 90 is passed as "90".
            timerTextView.text = formatTimer(value.toString())
        }
    }


}
