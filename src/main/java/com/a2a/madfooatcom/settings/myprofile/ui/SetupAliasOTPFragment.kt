/*
 * A screen that checks a one-time PIN sent to the signed-in customer's mobile before saving an
 * alias, and that leads three requests into one another. Pressing verify validates the PIN against
 * the current reference number. A successful validation calls saveAlias with the navigation
 * arguments, and a successful save shows a message and then leaves the alias flow. A resend
 * request returns a new reference number, a new PIN length and a new timer, and the countdown is
 * restarted with them. Two view models scoped to this fragment hold the countdown, the PIN and
 * resend states, and the results of each request, which the observers set up in onViewCreated turn
 * into UI changes.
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
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel
import com.poovam.pinedittextfield.PinField
import com.poovam.pinedittextfield.SquarePinField
import app.AppNavDirections
import app.auth.token.ResendTokenRepository
import app.auth.token.ValidateTokenRepository
import app.profile.remote.ProfileRepository
import app.myprofile.ui.listeners.SetupAliasOtpFragmentArgs
import app.account.viewmodel.AccountViewModel
import app.locale.LocaleHelper
import app.util.hideKeyboard
import app.util.localizedMessage
import app.util.setTextWithRtl
import app.util.toTimerText
import unnamed.SessionHolder

class SetupAliasOTPFragment : AbstractBaseFragment() {
    /**
     * The reference sent with each validation. It starts as the utr navigation argument and is
     * replaced on each successful resend, so validation always uses the newest one.
     */
    lateinit var referenceNumber: String
    private var pinLength: Int = 0
    private lateinit var viewModel: AccountViewModel
    private lateinit var myProfileViewModel: MyProfileViewModel
    private val navArgs: SetupAliasOtpFragmentArgs by navArgs()
    private var mobileNumber = ""
    private var callCenterNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both providers use this fragment as owner, so the view models live as long as this
        // screen and are not shared with other screens.
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        myProfileViewModel = ViewModelProvider(this).get(MyProfileViewModel::class.java)
        // The countdown starts in onCreate rather than onViewCreated, so it does not restart when
        // only the view is rebuilt.
        viewModel.startCountdown(
                navArgs.time,
                navArgs.otpLength,
                (view?.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)?.text ?: "").toString()
        )
        // The customer's mobile number is read from the session profile and falls back to an empty
        // string when no profile is loaded.
        mobileNumber = SessionHolder.profileStore.custProfile?.mobileNumber ?: ""
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        referenceNumber = navArgs.utr
        pinLength = navArgs.otpLength
        return inflater.inflate(R.layout.fragment_account_o_t_p, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatButton>(R.id.mMobileNumberCallCenterTextView)
                .setOnClickListener {
                    // The button text is stored so that dialListener, which runs later from the
                    // call dialog, knows which number to dial.
                    callCenterNumber = view.findViewById<AppCompatButton>(R.id.mMobileNumberCallCenterTextView).text.toString()
                    val action = AppNavDirections.actionToCallDialog(
                            view.findViewById<AppCompatButton>(R.id.mMobileNumberCallCenterTextView).text.toString(),
                            dialListener
                    )
                    findNavController().navigate(action)
                }
        // Only the first three and last three digits are kept, with seven stars between them. For
        // example, 0791234567 gives 079*******567 in the else branch. When getLanguage returns an
        // empty string, the parts are swapped and give 567*******079.
        mobileNumber = if (LocaleHelper.getLanguage(requireContext()) == "") mobileNumber.substring(mobileNumber.length - 3, mobileNumber.length) + "*******" + mobileNumber.substring(0, 3) else mobileNumber.substring(0, 3) + "*******" + mobileNumber.substring(mobileNumber.length - 3, mobileNumber.length)
        view.findViewById<AppCompatTextView>(R.id.mVerifyingAppCompatTextViewLabel)
                .setTextWithRtl(mobileNumber, "", R.string.a_verification_code_has_been_sent_to_your_mobile_number_962_484)
        view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).apply {
            // The number of boxes comes from the otpLength navigation argument.
            setNumberOfFields(pinLength)
        }
        // Each second pushed into timerSeconds is formatted by TimerObserver into the expiry
        // label.
        viewModel.timerSeconds.observe(viewLifecycleOwner, TimerObserver(view))

        view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)
                .setOnTextCompleteListener(
                        object : PinField.OnTextCompleteListener {
                            override fun onTextComplete(enteredText: String): Boolean {
                                // Both the completion callback and the text watcher below send the
                                // current text to updatePinState. The PIN state is therefore
                                // recomputed on every edit, and also when text is removed, not
                                // only once all boxes are filled.
                                viewModel.updatePinState(enteredText, pinLength)
                                return false
                            }
                        }
                )

        view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText)
                .addTextChangedListener(
                        object :
                                TextWatcher {
                            override
                            fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override
                            fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }

                            override
                            fun afterTextChanged(s: Editable?) {
                                viewModel.updatePinState(s.toString(), pinLength)
                            }
                        }
                )
        view.findViewById<AppCompatButton>(R.id.mVerifyAppCompatButton).setOnClickListener {
            hideKeyboard(it)
            // The PIN is read from the field at the moment of the click, so whatever is shown when
            // verify is pressed is what gets sent.
            viewModel.validateOtp(referenceNumber, view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).text.toString())
        }

        view.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView).setOnClickListener {
            hideKeyboard(it)
            // Clearing the field also fires afterTextChanged, so updatePinState sees an empty PIN
            // before the new token is requested.
            view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).text?.clear()
            viewModel.sendNewToken()
        }
        // One StateObserver class serves both flags. Target 0 drives the verify button and target
        // 1 drives the resend link.
        viewModel.isPinValid.observe(viewLifecycleOwner, StateObserver(0, view))
        viewModel.isResendEnabled.observe(viewLifecycleOwner, StateObserver(1, view))

        viewModel.sendTokenResult.observe(viewLifecycleOwner, object : Observer<ResendTokenRepository.ResendResult> {
            override fun onChanged(it: ResendTokenRepository.ResendResult?) {
                it?.let { result ->

                    showProgress(result is ResendTokenRepository.ResendResult.Loading)

                    // A Loading result only switches the progress indicator through showProgress
                    // above. Failure offers a retry that repeats the same resend request.
                    when (result) {
                        is ResendTokenRepository.ResendResult.Failure -> mapPayError(
                                View.OnClickListener { viewModel.sendNewToken() }, result.throwable)

                        is ResendTokenRepository.ResendResult.Success -> {
                            // The new reference number and PIN length replace the ones taken from
                            // the navigation arguments, so later validations and retries use the
                            // reissued token.
                            referenceNumber = result.response.a2AResponse?.body?.authenticate?.uTR!!
                            pinLength = result.response.a2AResponse.body?.oTPlength?.length!!
                            // The running countdown is cancelled before a new one starts from the
                            // first otpTimer entry of the response.
                            viewModel.countDownTimer?.cancel()
                            viewModel.startCountdown(
                                    result.response.a2AResponse.body?.otpTimer?.get(0)?.eValue,
                                    result.response.a2AResponse.body?.oTPlength?.length!!,
                                    view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).text.toString()
                            )
                        }
                    }
                }
            }
        })
        viewModel.validateOtpResult.observe(viewLifecycleOwner, object : Observer<ValidateTokenRepository.ValidateResult> {
            override fun onChanged(it: ValidateTokenRepository.ValidateResult?) {
                it?.let { result ->

                    showProgress(result is ValidateTokenRepository.ValidateResult.Loading)

                    // A successful validation leads straight into saving the alias. The save
                    // result then arrives through nickNameEvent below, not here.
                    when (result) {
                        is ValidateTokenRepository.ValidateResult.Failure -> mapPayError(
                                View.OnClickListener { viewModel.validateOtp(referenceNumber, view.findViewById<SquarePinField>(R.id.mVerifyingNumberEditText).text.toString()) }, result.throwable)
                        is ValidateTokenRepository.ValidateResult.Success -> myProfileViewModel.saveAlias(
                                navArgs.alias,
                                navArgs.aliasRecordId,
                                navArgs.isUpdate
                        )
                    }
                }
            }
        })


        myProfileViewModel.nickNameEvent.observe(viewLifecycleOwner, object : Observer<ProfileRepository.ProfileFetchResult> {
            override fun onChanged(it: ProfileRepository.ProfileFetchResult?) {
                it?.let { result ->
                    showProgress(result is ProfileRepository.ProfileFetchResult.Loading)

                    when (result) {
                        is ProfileRepository.ProfileFetchResult.Failure -> mapPayError(
                                View.OnClickListener { myProfileViewModel.saveAlias(navArgs.alias, navArgs.aliasRecordId, navArgs.isUpdate) }, result.throwable)
                        is ProfileRepository.ProfileFetchResult.Success -> {
                            // Confirming the success message pops the back stack up to and
                            // including aliasProfileFragment, so the user returns to the screen
                            // that was below the alias flow. The message is built from the English
                            // and Arabic descriptions of the response header.
                            showSuccessResponse(
                                    View.OnClickListener { findNavController().popBackStack(R.id.aliasProfileFragment, true) },
                                    localizedMessage(
                                            result.response.a2AResponse?.header?.result?.eDesc.orEmpty(),
                                            result.response.a2AResponse?.header?.result?.aDesc
                                    )
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * This class keeps a reference to the root view instead of the fragment and looks up the
     * expiry label on each tick. Null values are ignored.
     */
    private class TimerObserver(val root: View) : Observer<Int> {
        override fun onChanged(t: Int?) {
            t?.let {
                root.findViewById<AppCompatTextView>(R.id.mOtpExpireTimeTextView).text =
                        it.toString().toTimerText()
            }
        }
    }

    // target 0 toggles the verify button, otherwise the resend link's visibility
    private class StateObserver(val target: Int, val root: View) : Observer<Boolean> {
        /**
         * Null values are ignored, so the button or link keeps its last state until a real true or
         * false arrives.
         */
        override fun onChanged(t: Boolean?) {
            t?.let {
                if (target == 0) {
                    root.findViewById<AppCompatButton>(R.id.mVerifyAppCompatButton).isEnabled = it
                } else {
                    if (it)
                        root.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView).visibility =
                                View.VISIBLE else root.findViewById<AppCompatTextView>(R.id.mOtpResendCodeTextView).visibility =
                            View.GONE
                }
            }
        }

    }

    private val dialListener: CommunicationListener = object : CommunicationListener {
        // The intent only opens the dialer with the stored number filled in and does not place the
        // call. If no installed app can handle ACTION_DIAL, resolveActivity returns null and
        // nothing happens.
        override fun onExecute() {
            val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callCenterNumber"))
            if (intent.resolveActivity(MyApp.currentActivity!!.packageManager) != null) {
                MyApp.currentActivity!!.startActivity(intent)
            }
        }
    }

    /** The owners that the alias OTP listeners of app/myprofile/ui/listeners take: this screen, and its view for the PIN field. */
    class ResendHandler(@JvmField val fragment: SetupAliasOTPFragment)
    /**
     * VerifyHandler also carries the view, because verification needs the PIN field that lives in
     * it.
     */
    class VerifyHandler(@JvmField val fragment: SetupAliasOTPFragment, @JvmField val view: View)

    /**
     * This gives static access to the private AccountViewModel. It may only be called after
     * onCreate, because reading the lateinit property any earlier throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        fun viewModelOf(fragment: SetupAliasOTPFragment): AccountViewModel = fragment.viewModel
    }
}
