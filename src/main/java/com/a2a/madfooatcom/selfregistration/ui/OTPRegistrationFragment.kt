/*
 * Runs the one-time-code step of self-registration. It masks the customer's mobile number for
 * display, sizes the pin field from the navigation arguments, and feeds every edit to
 * OtpViewModel. The view model's otpComplete and resendEnabled values drive the verify button and
 * the resend link, and secondsRemaining drives the expiry text. Pressing verify sends otpReference
 * and the code through otpResult, and a successful check calls registerCustomer, whose outcome
 * arrives on registerResult. A successful resend replaces otpReference and otpLength and restarts
 * the countdown, so the click handlers read those fields when they run rather than when they are
 * set up.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.poovam.pinedittextfield.PinField
import com.poovam.pinedittextfield.SquarePinField

import app.AppNavDirections
import app.CapturedImages
import app.auth.token.ResendTokenRepository
import app.auth.token.ValidateTokenRepository
import app.forgotpassword.viewmodel.OtpViewModel
import app.locale.LocaleHelper
import app.network.rx2.RegistrationApi
import com.a2a.madfooatcom.selfregistration.ui.NoOpClickListener as OtpErrorClickListener
import app.registration.navigation.OtpPhoneClickListener
import app.registration.navigation.OtpRegistrationFragmentArgs
import app.registration.navigation.OtpVerifyClickListener

import app.util.ViewUtils

class OTPRegistrationFragment : AbstractBaseFragment() {

    /**
     * Set from args.utr in onCreateView and replaced after each successful resend; the verify
     * click sends whichever value is current.
     */
    lateinit var otpReference:String
    lateinit var viewModel: OtpViewModel
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    val args: OtpRegistrationFragmentArgs by navArgs()
    /**
     * Starts at 0 and is replaced from the arguments in onCreateView; after a resend it becomes
     * the character count of the response's oTPlength value.
     */
    var otpLength = 0
    /**
     * Holds the masked mobile number after onViewCreated, but tapping the call-center text
     * overwrites it with that text, which callCenterDialListener then dials.
     */
    var maskedPhoneNumber:String = ""
    private val returnToStepOneListener = object : CommunicationListener {
        override fun onExecute() {
            // Passing false keeps registrationStepOneFragment on the back stack and removes only
            // the screens above it.
            findNavController().popBackStack(R.id.registrationStepOneFragment, false)
        }
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call; the
     * activity starts only when some app resolves the intent.
     */
    private val callCenterDialListener = object : CommunicationListener {
        override fun onExecute() {
                val callIntent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$maskedPhoneNumber"))
                if (callIntent.resolveActivity(MyApp.currentActivity!!.packageManager) != null) {
                    MyApp.currentActivity!!.startActivity(callIntent)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OtpViewModel::class.java)
        // In onCreate the fragment's view has not been created yet, so the third argument resolves
        // to an empty string.
        viewModel.startCountdown(args.time,args.otpLength,(view?.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)?.text ?: "").toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments are copied here so that both fields are set before onViewCreated reads
        // them.
        otpReference = args.utr
        otpLength = args.otpLength

        return inflater.inflate(R.layout.fragment_o_t_p_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the images held in the shared CapturedImages object each time this screen's view
        // is created.
        CapturedImages.frontImage = null
        CapturedImages.backImage = null

        view.findViewById<AppCompatTextView>(R.id.mMobileNumberCallCenterTextView).setOnClickListener {
            maskedPhoneNumber = view.findViewById<AppCompatTextView>(R.id.mMobileNumberCallCenterTextView).text.toString()
            val action = AppNavDirections.Actions.actionToCallDialog(view.findViewById<AppCompatTextView>(R.id.mMobileNumberCallCenterTextView).text.toString(),
                callCenterDialListener)
            findNavController().navigate(action)
        }

        val languageId = LocaleHelper.getLanguage(requireContext())

        // Mask the mobile number, keeping three digits at each end
        maskedPhoneNumber = if(languageId == ""){
            // A null mobileNumber throws at the !!, and one shorter than three characters throws
            // in substring. For "0791234567" this branch gives "567*******079", and the other
            // branch gives "079*******567".
            args.registerCustProfile.mobileNumber!!.substring(args.registerCustProfile.mobileNumber!!.length-3,args.registerCustProfile.mobileNumber!!.length) +"*******"+args.registerCustProfile.mobileNumber!!.substring(
                0,3)
        } else {
            args.registerCustProfile.mobileNumber!!.substring(0,3) +"*******"+args.registerCustProfile.mobileNumber!!.substring(args.registerCustProfile.mobileNumber!!.length-3,args.registerCustProfile.mobileNumber!!.length)
        }

        // Sized once from the arguments; a later resend changes otpLength but does not call this
        // again.
        view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).setNumberOfFields(otpLength)

        ViewUtils.applyFormattedText(
            view.findViewById<AppCompatTextView>(R.id.mVerifyingAppCompatTextView),
            maskedPhoneNumber,
            "",
            R.string.a_verification_code_has_been_sent_to_your_mobile_number_962_484
        )

        viewModel.secondsRemaining.observe(viewLifecycleOwner, ExpireTimeObserver(view))

        // Both this listener and the TextWatcher below call validateOtpInput, so otpComplete is
        // recomputed on every edit as well as when the field fills.
        view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)
            .setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
                override fun onTextComplete(enteredText: String): Boolean {
                    viewModel.validateOtpInput(enteredText, otpLength)
                    return true
                }
            })

        view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.validateOtpInput(s.toString(), otpLength)
                }

            })

        view.findViewById<AppCompatButton>(R.id.mVerifyAppCompatButton).setOnClickListener {
            ViewUtils.hideKeyboard(it)
            // Reads the field text and otpReference at click time; a null mobile number is sent as
            // an empty string.
            viewModel.validateOtp(otpReference, view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)?.text.toString(),args.registerCustProfile.mobileNumber?:"")
        }

        view.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView).setOnClickListener {
            ViewUtils.hideKeyboard(it)
            // Clearing the field fires afterTextChanged, which revalidates the now-empty input
            // before the new code is requested.
            view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)?.text?.clear()
            viewModel.resendNewToken(args.registerCustProfile.mobileNumber ?:"")
        }

        
        // Flag 0 sends otpComplete to the verify button's enabled state, and flag 1 sends
        // resendEnabled to the resend link's visibility.
        viewModel.otpComplete.observe(viewLifecycleOwner, ButtonStateObserver(0, view))
        viewModel.resendEnabled.observe(viewLifecycleOwner, ButtonStateObserver(1, view))

        viewModel.resendTokenResult.observe(viewLifecycleOwner, object : Observer<ResendTokenRepository.ResendResult?> {
            override fun onChanged(state: ResendTokenRepository.ResendResult?) {
                // A null state is ignored, so the progress indicator keeps its previous setting.
                state ?: return
                // Progress shows only for Loading; Success and Failure both hide it.
                showProgress(state == ResendTokenRepository.ResendResult.Loading)
                when (state) {
                    is ResendTokenRepository.ResendResult.Success -> {
                        val response = state.response.a2AResponse
                        // Each !! throws if the response lacks the field, which stops the
                        // countdown restart below.
                        otpReference = response?.body?.authenticate?.uTR!!
                        otpLength = response?.body?.oTPlength?.length!!
                        // The running countdown is cancelled before a new one starts from the
                        // first otpTimer entry's eValue.
                        viewModel.countDownTimer.cancel()
                        viewModel.startCountdown(response?.body?.otpTimer?.get(0)?.eValue,response?.body?.oTPlength?.length!!,view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)?.text.toString())
                    }
                    is ResendTokenRepository.ResendResult.Failure -> mapPayError(OtpPhoneClickListener(SendOtpClickSetup(this@OTPRegistrationFragment)), state.throwable)
                }
            }
        })

        viewModel.otpResult.observe(viewLifecycleOwner, object : Observer<ValidateTokenRepository.ValidateResult?> {
            override fun onChanged(state: ValidateTokenRepository.ValidateResult?) {
                state ?: return
                showProgress(state == ValidateTokenRepository.ValidateResult.Loading)
                when (state) {
                    is ValidateTokenRepository.ValidateResult.Success -> viewModel.registerCustomer(args.registerCustProfile)
                    is ValidateTokenRepository.ValidateResult.Failure -> mapPayError(OtpVerifyClickListener(VerifyOtpObserver(this@OTPRegistrationFragment, view)), state.throwable)
                }
            }
        })

        viewModel.registerResult.observe(viewLifecycleOwner, object : Observer<RegistrationApi.RegistrationResult?> {
            override fun onChanged(state: RegistrationApi.RegistrationResult?) {
                state ?: return
                showProgress(state == RegistrationApi.RegistrationResult.Loading)
                when (state) {
                    is RegistrationApi.RegistrationResult.Success -> {
                    }
                    is RegistrationApi.RegistrationResult.Failure -> {
                        // A ResponseFailureException opens the registration error screen, whose
                        // listener returns to step one; any other error goes to mapPayError
                        // instead.
                        when (state.throwable) {
                            is ResponseFailureException -> {
                                val result = state.throwable.result
                                var message: String? = ""
                                if(result!=null) {
                                    // If result or its eDesc is null, the message stays empty;
                                    // otherwise ViewUtils.localizedText picks between eDesc and
                                    // aDesc.
                                    message = if (result.eDesc == null) "" else {
                                        ViewUtils.localizedText(
                                            result.eDesc,
                                            result.aDesc
                                        )
                                    }
                                }

                                val action = AppNavDirections.Actions.actionToErrorRegister(returnToStepOneListener,message ?: "")
                                findNavController().navigate(action)
                            }
                            else -> mapPayError(OtpErrorClickListener, state.throwable)
                        }
                    }
                }
            }
        })
    }

    /**
     * The flag is fixed when the observer is built and chooses the widget it updates. Values that
     * are not Booleans are ignored, and any flag other than 0 or 1 throws NullPointerException on
     * the first change.
     */
    private class ButtonStateObserver(private var flag: Int, private var rootView: View) : Observer<Any?> {
        override fun onChanged(any:Any?) {
            when(flag){
                0 -> {
                    val enabled = any as? Boolean ?: return
                    rootView.findViewById<AppCompatButton>(R.id.mVerifyAppCompatButton).isEnabled = enabled
                }
                1 -> {
                    val enabled = any as? Boolean ?: return
                    if(enabled) {
                        // VISIBLE when resend is allowed; GONE (below) also removes the link's
                        // space from the layout.
                        rootView.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView).visibility =
                            View.VISIBLE
                    } else {
                        rootView.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView).visibility =
                            View.GONE
                    }

                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Non-Int values are ignored; the number is passed through ViewUtils.fromHtml before being
     * shown.
     */
    private class ExpireTimeObserver(private var rootView: View) : Observer<Any?> {
        override fun onChanged(any:Any?) {
            val secondsRemaining = any as? Int ?: return
            rootView.findViewById<AppCompatTextView>(R.id.mOtpExpireTimeTextView).text = ViewUtils.fromHtml(secondsRemaining.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal happens in onDestroy rather than onDestroyView, so it outlives any recreation
        // of the view; after disposal, any disposable added to it is disposed at once.
        compositeDisposable.dispose()
    }
    

    /** The screen that the resend retry (OtpPhoneClickListener) acts on. */
    class SendOtpClickSetup(@JvmField val fragment: OTPRegistrationFragment)

    /** The screen and its view that the verify retry (OtpVerifyClickListener) reads. */
    class VerifyOtpObserver(@JvmField val fragment: OTPRegistrationFragment, @JvmField val rootView: View)

    /**
     * Gives Java callers static access to the fragment's view model; calling it before onCreate
     * throws, because viewModel is lateinit.
     */
    companion object {
        @JvmStatic
        fun viewModelOf(fragment: OTPRegistrationFragment): OtpViewModel = fragment.viewModel
    }
}
