/*
 * Verifies a one-time code. Once the server accepts it, the fragment asks the view model to make
 * the number from the navigation arguments primary, then copies that number into the session
 * profile. The arguments supply the first reference, the code length and the timer. onCreate
 * starts the countdown, onCreateView copies the reference and the length, and onViewCreated wires
 * the PIN field, the buttons and four LiveData observers. Each network step runs through an
 * observer that shows progress while loading, moves to the next step on Success, and passes a
 * retry listener to mapPayError on Failure.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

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
import com.a2a.madfooatcom.callback.CommunicationListener
import app.AppNavDirections
import app.auth.token.ResendTokenRepository.ResendResult
import app.auth.token.ValidateTokenRepository.ValidateResult
import app.profile.remote.UploadOutcomes.UploadOutcome
import app.myprofile.ui.listeners.AccountOtpFragmentArgs
import app.account.viewmodel.AccountViewModel
import app.locale.LocaleHelper
import com.poovam.pinedittextfield.PinField
import com.poovam.pinedittextfield.SquarePinField
import app.util.ViewUtils
import unnamed.SessionHolder

class AccountOTPFragment : AbstractBaseFragment() {
    val args: AccountOtpFragmentArgs by navArgs()
    private lateinit var viewModel: AccountViewModel
    /**
     * Reference sent with every validateOtp call. It starts as args.utr and each successful resend
     * overwrites it, so verify retries after a resend use the newer reference.
     */
    lateinit var otpReference: String
    /**
     * Box count for the PIN field and the length given to updatePinState. It stays zero until
     * onCreateView reads args.otpLength.
     */
    private var pinLength: Int = 0
    private var mobileNumber = ""
    /**
     * Taken from the call button's text on each click, just before the call dialog opens, and read
     * later by callListener to build the tel: URI.
     */
    private var callCenterNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        // view is still null during onCreate, so the third argument is always the empty string
        // here. The countdown therefore starts once per fragment instance, not on each view
        // re-creation.
        viewModel.startCountdown(
            args.time,
            args.otpLength,
            (view?.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)?.text ?: "").toString()
        )
        // Read once from the session when the fragment is created. onViewCreated then replaces it
        // with a masked form.
        mobileNumber = SessionHolder.profileStore.custProfile?.mobileNumber ?: ""
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Copied here, before onViewCreated runs, because the PIN field setup, the verify button
        // and the text listeners all read these two fields.
        otpReference = args.utr
        pinLength = args.otpLength
        return inflater.inflate(
            R.layout.fragment_account_o_t_p,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // callCenterNumber is stored before navigating so that callListener dials the same number
        // shown on the button.
        view.findViewById<AppCompatButton>(R.id.mMobileNumberCallCenterTextView).setOnClickListener {
            callCenterNumber =
                view.findViewById<AppCompatButton>(R.id.mMobileNumberCallCenterTextView).text.toString()
            val action = AppNavDirections.actionToCallDialog(
                view.findViewById<AppCompatButton>(R.id.mMobileNumberCallCenterTextView).text.toString(),
                callListener
            )
            findNavController().navigate(action)
        }

        // Mask the mobile number, keeping only three digits at each end
        mobileNumber =
            if (LocaleHelper.getLanguage(requireContext()) == "") mobileNumber.substring(
                mobileNumber.length - 3,
                mobileNumber.length
            ) + "*******" + mobileNumber.substring(
                0,
                3
            ) else mobileNumber.substring(
                0,
                3
            ) + "*******" + mobileNumber.substring(
                mobileNumber.length - 3,
                mobileNumber.length
            )
        // mobileNumber now holds the masked form. For 0791234567 the else branch gives
        // 079*******567 and the other branch gives 567*******079. A number shorter than three
        // characters makes substring throw.
        ViewUtils.setLabelText(
            view.findViewById<AppCompatTextView>(R.id.mVerifyingAppCompatTextViewLabel),
            mobileNumber,
            "",
            R.string.a_verification_code_has_been_sent_to_your_mobile_number_962_484
        )

        view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)
            .setNumberOfFields(pinLength)

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and re-attaches when a new view is created.
        viewModel.timerSeconds.observe(viewLifecycleOwner) { seconds ->
            if (seconds != null) {
                view.findViewById<AppCompatTextView>(R.id.mOtpExpireTimeTextView).text =
                    ViewUtils.formatTimer(seconds.toString())

            }
        }

        // Both this callback and the text watcher below call updatePinState with the current text.
        // isPinValid is therefore recomputed on each edit, including deletions that drop below
        // pinLength.
        view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)
            .onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                viewModel.updatePinState(enteredText, pinLength)
                return false
            }
        }
        view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.updatePinState(
                        s.toString(),
                        pinLength
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

        // Sends the current reference together with whatever the field holds. Whether the button
        // can be tapped is driven by the isPinValid observer.
        view.findViewById<AppCompatButton>(R.id.mVerifyAppCompatButton).setOnClickListener {
            ViewUtils.hideKeyboard(it)
            viewModel.validateOtp(
                otpReference,
                view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).text.toString()
            )
        }

        view.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView).setOnClickListener {
            ViewUtils.hideKeyboard(it)
            // The field is emptied before a new code is requested, so a code typed for the old
            // reference is not left in place.
            view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).text?.clear()
            viewModel.sendNewToken()
        }

        viewModel.isPinValid.observe(viewLifecycleOwner) { isValid ->
            if (isValid != null) {
                view.findViewById<AppCompatButton>(R.id.mVerifyAppCompatButton).isEnabled = isValid
            }
        }

        viewModel.isResendEnabled.observe(viewLifecycleOwner) { isResendEnabled ->
            if (isResendEnabled != null) {
                // The resend link is removed from layout (GONE) whenever the view model reports
                // resend as disabled.
                view.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView).visibility =
                    if(isResendEnabled) View.VISIBLE else View.GONE
            }
        }

        viewModel.sendTokenResult.observe(viewLifecycleOwner, object : Observer<ResendResult> {
            override fun onChanged(result: ResendResult?) {
                if (result != null) {
                    // Progress is visible only while the result is Loading; Success and Failure
                    // both hide it.
                    showProgress(result == ResendResult.Loading)
                    if (result is ResendResult.Success) {
                        // A response without a reference or a length throws NullPointerException
                        // inside this observer.
                        otpReference =
                            result.response.a2AResponse?.body?.authenticate?.uTR
                                ?: throw NullPointerException()
                        pinLength = result.response.a2AResponse?.body?.oTPlength?.length
                            ?: throw NullPointerException()
                        // Cancelling first keeps the previous countdown from running alongside the
                        // new one. The new timer value is the eValue of the first otpTimer entry.
                        viewModel.countDownTimer?.cancel()
                        viewModel.startCountdown(
                            result.response.a2AResponse?.body?.otpTimer?.get(0)?.eValue,
                            pinLength,
                            view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).text.toString()
                        )


                    } else if (result is ResendResult.Failure) {
                        // The retry listener given to the error mapping simply requests another
                        // code.
                        mapPayError(
                            View.OnClickListener { viewModel.sendNewToken() },
                            result.throwable
                        )
                    }
                }
            }
        })

        viewModel.validateOtpResult.observe(viewLifecycleOwner, object :
            Observer<ValidateResult> {
            override fun onChanged(result: ValidateResult?) {
                if (result != null) {
                    showProgress(result == ValidateResult.Loading)
                    if (result is ValidateResult.Success) {
                        // A validated code starts the second call, passing the new number from the
                        // arguments and the number currently in the session profile.
                        viewModel.setPrimaryAccount(
                            args.mobileNumber,
                            SessionHolder.profileStore.custProfile?.mobileNumber ?: ""
                        )

                    } else if (result is ValidateResult.Failure) {
                        // The retry listener re-validates with the latest reference and the
                        // field's current text.
                        mapPayError(
                            View.OnClickListener { viewModel.validateOtp(otpReference, view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).text.toString()) },
                            result.throwable
                        )
                    }
                }
            }
        })

        viewModel.accountResult.observe(viewLifecycleOwner, object :
            Observer<UploadOutcome> {
            override fun onChanged(result: UploadOutcome?) {
                // Progress here is tied to Empty. Success, Failure and null all hide it.
                showProgress(result == UploadOutcome.Empty)
                if (result is UploadOutcome.Success) {
                    // The session profile is updated only after the server confirms, so later
                    // reads of the profile see the new number.
                    SessionHolder.profileStore.custProfile?.mobileNumber =
                        args.mobileNumber
                    // backListener is handed to the success dialog, so its confirmation leaves
                    // this screen.
                    showSuccessAccountPrimaryDialog(false, backListener, false)
                } else if (result is UploadOutcome.Failure) {
                    mapPayError(
                        View.OnClickListener { viewModel.setPrimaryAccount(args.mobileNumber, SessionHolder.profileStore.custProfile?.mobileNumber ?: "") },
                        result.throwable
                    )
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    val callListener = object : CommunicationListener {
        override fun onExecute() {
            val uri = Uri.parse("tel:$callCenterNumber")
            val callIntent = Intent(Intent.ACTION_DIAL, uri)
            // The dial intent is started only when some installed activity can handle it.
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            // Both !! uses throw if MyApp.currentActivity is null.
            if (callIntent.resolveActivity(MyApp.currentActivity!!.packageManager) != null) {
                MyApp.currentActivity!!.startActivity(callIntent)
            }
        }
    }

    val backListener = object : CommunicationListener {
        override fun onExecute() {
            // Two pops leave both this screen and the one that navigated to it.
            findNavController().popBackStack()
            findNavController().popBackStack()
        }
    }

    /** The owners that the account OTP listeners of app/myprofile/ui/listeners take: this screen, and its view for the PIN field. */
    class RequestHandler(@JvmField val fragment: AccountOTPFragment)
    class ResendHandler(@JvmField val fragment: AccountOTPFragment)
    class VerifyHandler(@JvmField val fragment: AccountOTPFragment, @JvmField val view: View)

    companion object {
        /**
         * Exposes the private viewModel to code outside the fragment. Because the field is
         * lateinit, calling this before onCreate throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getViewModel(fragment: AccountOTPFragment): AccountViewModel = fragment.viewModel
    }
}
