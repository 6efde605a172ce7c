/*
 * Collects a new password and PIN, each typed twice, and on Confirm writes them into the
 * registration profile received through navigation arguments before asking the view model to
 * register the customer. Each keystroke sends all four field values to validateCredentials, and
 * the view model's LiveData streams drive the Confirm button's enabled state, the error
 * highlighting on the four input layouts, progress display and the final dialog. onCreate must
 * create viewModel and onCreateView must read custProfile before onViewCreated wires listeners and
 * observers that use both. The four eye icons only switch masking on their own field and never
 * reach the view model.
 */
package com.a2a.madfooatcom.registration.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.InvalidPIN
import com.a2a.madfooatcom.application.network.common.InvalidPassword
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import app.CapturedImages
import app.network.rx2.RegistrationApi.RegistrationResult
import app.registration.ui.CreatePasswordAndPINFragmentArgs as CreatePasswordAndPinFragmentArgs
import app.registration.verifyidentity.viewmodel.VerifyYourIdentityViewModel as CreatePasswordAndPINViewModel
import app.util.formatMessage
import app.util.hideKeyboard
import kotlinx.android.synthetic.main.fragment_create_password_and_pin.view.*

class CreatePasswordAndPINFragment : AbstractBaseFragment() {
    // Visibility flags for the four eye toggles, one per field; while a flag is false the next
    // click unmasks its field and shows the ic_hideen_eye icon, and while it is true the next
    // click restores PasswordTransformationMethod, with the flag flipped after every click.
    var newPasswordHidden: Boolean = false
    var confirmPasswordHidden: Boolean = false
    var newPinHidden: Boolean = false
    var confirmPinHidden: Boolean = false
    // Assigned in onCreate; touching it before then throws UninitializedPropertyAccessException,
    // so every listener and observer here relies on onCreate having run first.
    lateinit var viewModel: CreatePasswordAndPINViewModel
    // The same profile object is mutated by the Confirm click and by getCredentials and then
    // passed to registerCustomer, so fields set earlier in the flow travel with the new
    // credentials.
    lateinit var custProfile: RegisterCustProfile

    private val navArgs by navArgs<CreatePasswordAndPinFragmentArgs>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_create_password_and_pin, container, false)
        // Read here rather than in onViewCreated so the profile is set before any listener that
        // writes into it is installed.
        custProfile = navArgs.registerCustProfile
        return rootView
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.mShowPassword1AppCompatTextView.setOnClickListener {
            if (newPasswordHidden) {
                view.mNewPasswordTextInputEditText.transformationMethod = PasswordTransformationMethod()
                view.mShowPassword1AppCompatTextView.setBackgroundResource(R.drawable.ic_eye_show_mad)
            } else {
                view.mNewPasswordTextInputEditText.transformationMethod = null
                view.mShowPassword1AppCompatTextView.setBackgroundResource(R.drawable.ic_hideen_eye)

            }
            newPasswordHidden = !newPasswordHidden
            // After swapping the transformation method the cursor is placed at the end of the
            // text, e.g. a 6-character password gets selection 6, so typing continues where the
            // user left off.
            val cursor = view.mNewPasswordTextInputEditText.length()
            view.mNewPasswordTextInputEditText.setSelection(cursor)

        }

        view.mShowPassword2AppCompatTextView.setOnClickListener {
            if (confirmPasswordHidden) {
                view.mConfirmPasswordTextInputEditText.transformationMethod = PasswordTransformationMethod()
                view.mShowPassword2AppCompatTextView.setBackgroundResource(R.drawable.ic_eye_show_mad)
            } else {
                view.mConfirmPasswordTextInputEditText.transformationMethod = null
                view.mShowPassword2AppCompatTextView.setBackgroundResource(R.drawable.ic_hideen_eye)

            }
            confirmPasswordHidden = !confirmPasswordHidden
            val cursor = view.mConfirmPasswordTextInputEditText.length()
            view.mConfirmPasswordTextInputEditText.setSelection(cursor)

        }

        view.mShowPIN1AppCompatTextView.setOnClickListener {
            if (newPinHidden) {
                view.mNewPINTextInputEditText.transformationMethod = PasswordTransformationMethod()
                view.mShowPIN1AppCompatTextView.setBackgroundResource(R.drawable.ic_eye_show_mad)
            } else {
                view.mNewPINTextInputEditText.transformationMethod = null
                view.mShowPIN1AppCompatTextView.setBackgroundResource(R.drawable.ic_hideen_eye)

            }
            newPinHidden = !newPinHidden
            val cursor = view.mNewPINTextInputEditText.length()
            view.mNewPINTextInputEditText.setSelection(cursor)

        }

        view.mShowPIN2AppCompatTextView.setOnClickListener {
            if (confirmPinHidden) {
                view.mConfirmPINTextInputEditText.transformationMethod = PasswordTransformationMethod()
                view.mShowPIN2AppCompatTextView.setBackgroundResource(R.drawable.ic_eye_show_mad)
            } else {
                view.mConfirmPINTextInputEditText.transformationMethod = null
                view.mShowPIN2AppCompatTextView.setBackgroundResource(R.drawable.ic_hideen_eye)

            }
            confirmPinHidden = !confirmPinHidden
            val cursor = view.mConfirmPINTextInputEditText.length()
            view.mConfirmPINTextInputEditText.setSelection(cursor)

        }
        // Each of the four watchers passes the edited field's new text from s and reads the other
        // three straight from their views, so validateCredentials always receives the full current
        // set in the order new password, confirm password, new PIN, confirm PIN.
        view.mConfirmPINTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Setting pinError to true first clears any PIN error shown by the observer below,
                // so a server-side PIN rejection disappears as soon as the user edits either PIN
                // field.
                viewModel.pinError.value = true

                viewModel.validateCredentials(
                    view.mNewPasswordTextInputEditText.text.toString(),
                    view.mConfirmPasswordTextInputEditText.text.toString(),
                    view.mNewPINTextInputEditText.text.toString(),
                    s.toString()
                )

            }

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

        })

        view.mNewPINTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.pinError.value = true
                viewModel.validateCredentials(
                    view.mNewPasswordTextInputEditText.text.toString(),
                    view.mConfirmPasswordTextInputEditText.text.toString(),
                    s.toString(),
                    view.mConfirmPINTextInputEditText.text.toString()
                )
            }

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

        })

        view.mConfirmPasswordTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Password edits reset passwordError the same way, leaving the PIN error state
                // untouched.
                viewModel.passwordError.value = true

                viewModel.validateCredentials(
                    view.mNewPasswordTextInputEditText.text.toString(),
                    s.toString(),
                    view.mNewPINTextInputEditText.text.toString(),
                    view.mConfirmPINTextInputEditText.text.toString()
                )

            }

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

        })

        view.mNewPasswordTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.passwordError.value = true

                viewModel.validateCredentials(
                    s.toString(),
                    view.mConfirmPasswordTextInputEditText.text.toString(),
                    view.mNewPINTextInputEditText.text.toString(),
                    view.mConfirmPINTextInputEditText.text.toString()
                )

            }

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

        })

        view.mConfirmAppCompatButton.setOnClickListener {
            hideKeyboard(view)
            // Clears any PIN error highlight before the new request goes out; the password error
            // state is left as it is.
            viewModel.pinError.value = true

            custProfile.apply {
                password =
                    view.mNewPasswordTextInputEditText.text.toString()
                pin =
                    view.mNewPINTextInputEditText.text.toString()
            }

            // The result arrives asynchronously through registerLiveEvent, observed below.
            viewModel.registerCustomer(custProfile)
        }

        // CanSubmit
        viewModel.canSubmit.observe(viewLifecycleOwner) {
            // A null value leaves the button's enabled state unchanged instead of disabling it.
            view.mConfirmAppCompatButton.isEnabled = it ?: return@observe
        }

        // RegisterLiveData
        viewModel.registerLiveEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Progress shows only for Loading; Success, Failure or any other result hides it.
            showProgress(it == RegistrationResult.Loading)

            if (it is RegistrationResult.Success) {
                // The captured document images are dropped once registration succeeds, and both
                // error flags are reset so no field stays highlighted behind the dialog.
                CapturedImages.docImage = null
                CapturedImages.backImage = null

                viewModel.pinError.value = true
                viewModel.passwordError.value = true


                // The dialog's callback finishes the whole activity; the message is eDesc
                // formatted with aDesc, and becomes null if the response, header, result or eDesc
                // is missing.
                showSuccessResponse(
                    { activity?.finish() },
                    it.response.a2AResponse?.header?.result?.run {
                        eDesc?.formatMessage(aDesc)
                    }
                )
            } else if (it is RegistrationResult.Failure) {
                // InvalidPIN and InvalidPassword keep the user on this screen with an empty dialog
                // callback and highlight only the offending pair of fields; any other failure
                // navigates back when its dialog is dismissed.
                when (it.throwable) {
                    is InvalidPIN -> {
                        mapPayError({}, it.throwable)
                        viewModel.pinError.value = false
                        viewModel.passwordError.value = true
                    }
                    is InvalidPassword -> {
                        mapPayError({}, it.throwable)
                        viewModel.passwordError.value = false
                        viewModel.pinError.value = true

                    }
                    else -> mapPayError({ activity?.onBackPressed() }, it.throwable)
                }
            }
        }

        /**
         * Error State
         */
        viewModel.passwordError.observe(viewLifecycleOwner, {
            // Here true means no error: the layouts get error enabled with a null message. False
            // assigns a single-space error, which puts both layouts into their error state with no
            // readable text, since the message itself is shown in a dialog.
            view.mNewPasswordTextInputLayout.isErrorEnabled = it
            view.mConfirmPasswordTextInputLayout.isErrorEnabled = it
            view.mNewPasswordTextInputLayout.error = if (it == false) {
                " "
            } else {
                null
            }
            view.mConfirmPasswordTextInputLayout.error = if (it == false) {
                " "
            } else {
                null
            }
        })

        // Mirrors the password observer for the two PIN layouts, with the same true-means-clear
        // rule.
        viewModel.pinError.observe(viewLifecycleOwner, {
            view.mNewPINTextInputLayout.isErrorEnabled = it
            view.mConfirmPINTextInputLayout.isErrorEnabled = it
            view.mNewPINTextInputLayout.error = if (it == false) {
                " "
            } else {
                null
            }
            view.mConfirmPINTextInputLayout.error = if (it == false) {
                " "
            } else {
                null
            }
        })

        // A PIN mismatch marks only the confirm field with the blank error, while a match clears
        // the error on both PIN layouts.
        viewModel.pinMatch.observe(viewLifecycleOwner, {
            view.mNewPINTextInputLayout.isErrorEnabled = it
            view.mConfirmPINTextInputLayout.isErrorEnabled = it
            if (it == false) {
                view.mConfirmPINTextInputLayout.error = " "
            } else {
                view.mConfirmPINTextInputLayout.error = null
                view.mNewPINTextInputLayout.error = null
            }
        })

        // Only the confirm-password layout reacts to a mismatch; the new-password layout keeps
        // whatever passwordError last set.
        viewModel.passwordMatch.observe(viewLifecycleOwner, {
            view.mConfirmPasswordTextInputLayout.isErrorEnabled = it
            view.mConfirmPasswordTextInputLayout.error = if (it == false) {
                " "
            } else {
                null
            }
        })

        // UI Events
        viewModel.uiEvents.observe(viewLifecycleOwner) {
            when (it) {
                is CreatePasswordAndPINViewModel.ViewEvent.ShowErrorMessage -> {
                    // message is a string resource id resolved through getString.
                    showError(getString(it.message))
                }
            }
            // Every UI event, whatever its type, ends by marking the PIN fields as in error.
            viewModel.pinError.value = false
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes but are not shared with other fragments.
        viewModel = ViewModelProvider(this).get(CreatePasswordAndPINViewModel::class.java)

    }

    override fun onDestroyView() {
        // Only delegates to the superclass; observers bound to viewLifecycleOwner stop on their
        // own when the view is destroyed.
        super.onDestroyView()
    }

    /** The profile from the arguments with the typed password and PIN, as Confirm sends it. */
    fun getCredentials(): RegisterCustProfile = custProfile.apply {
        // Writes into and returns the same custProfile instance rather than a copy; requireView
        // throws IllegalStateException if this is called while the fragment has no view.
        password = requireView().mNewPasswordTextInputEditText.text.toString()
        pin = requireView().mNewPINTextInputEditText.text.toString()
    }
}
