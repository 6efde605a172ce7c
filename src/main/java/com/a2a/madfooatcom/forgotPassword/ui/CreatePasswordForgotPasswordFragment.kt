/*
 * Runs the last step of the forgot-password flow, where the user types and confirms a new
 * password. Navigation arguments supply the account type, mobile number and subId. Each keystroke
 * is copied into ChangePasswordViewModel, which recomputes whether the two entries match and
 * whether the confirm button is enabled. The button submits through the view model, and the
 * customer or merchant result LiveData then drives the progress indicator, the success dialog or
 * the error dialog. Two nested mode-switched helpers toggle password masking through the
 * fragment's visibility flags and mark the input layouts in error from view-model booleans.
 */
package com.a2a.madfooatcom.forgotPassword.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.network.mapping2.CustomerPasswordResult
import app.network.mapping2.MerchantPasswordResult
import app.forgotpassword.navigation.CreatePasswordForgotPasswordFragmentArgs
import app.forgotpassword.viewmodel.ChangePasswordViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.InvalidPassword
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.util.ViewUtils

class CreatePasswordForgotPasswordFragment : AbstractBaseFragment() {

    private val navArgs by navArgs<CreatePasswordForgotPasswordFragmentArgs>()
    val args get() = navArgs

    /**
     * Assigned in onCreate through a ViewModelProvider scoped to this fragment, so reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChangePasswordViewModel
    /**
     * Read and flipped only by PasswordVisibilityListener; false means the next click on that
     * field's eye icon reveals the text.
     */
    var newPasswordVisible: Boolean = false
    var confirmPasswordVisible: Boolean = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this@CreatePasswordForgotPasswordFragment)
                .get(ChangePasswordViewModel::class.java)

        // Copies the navigation argument into the view model once per fragment creation, before
        // any view is built or observed.
        viewModel.isMerchant.value = args.isMerchant
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_create_password_forgot_password,
            container,
            false
        ).apply {
            // Mode 0 targets the confirm field and mode 1 the new-password field; `this` inside
            // apply is the inflated root, which the listener searches for its views.
            findViewById<AppCompatImageView>(R.id.mShowConfirmPasswordAppCompatImage).setOnClickListener(PasswordVisibilityListener(0, this@CreatePasswordForgotPasswordFragment, this))
            findViewById<AppCompatImageView>(R.id.mShowNewPasswordAppCompatTextView).setOnClickListener(PasswordVisibilityListener(1, this@CreatePasswordForgotPasswordFragment, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextInputEditText>(R.id.mNewPINTextInputEditText).addTextChangedListener(object
            : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Order matters: the text is stored first, so updatePasswordMatch and
            // updateButtonState see the latest value. Setting isSubmitting to true clears any
            // error marks through ErrorStateObserver mode 0.
            override fun afterTextChanged(s: Editable?) {
                viewModel.newPassword.value = s.toString()
                viewModel.isSubmitting.value = true
                viewModel.updatePasswordMatch()
                viewModel.updateButtonState() // Update button after every change
            }
        })



        view.findViewById<TextInputEditText>(R.id.mConfirmPasswordTextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.confirmPassword.value = s.toString()
                viewModel.isSubmitting.value = true
                viewModel.updatePasswordMatch()
                viewModel.updateButtonState() // Update button after every change
            }
        })

        // Null emissions are ignored, so the button keeps whatever enabled state it last had.
        viewModel.buttonEnabled.observe(viewLifecycleOwner) { buttonEnabled ->
            if (buttonEnabled != null) {
                view.findViewById<AppCompatButton>(R.id.mConfirmAppCompatButton).apply {
                    // Elvis binds tighter than &&, so this reads buttonEnabled && (passwordsMatch
                    // ?: false). For example, buttonEnabled true with passwordsMatch still null
                    // gives false and the button stays disabled.
                    isEnabled = buttonEnabled && viewModel.passwordsMatch.value ?: false
                }
            }
        }

        view.findViewById<AppCompatButton>(R.id.mConfirmAppCompatButton).setOnClickListener(object :  View.OnClickListener {
            override fun onClick(v: View) {
                // The keyboard is hidden before submitting, so it does not cover the progress
                // indicator or the result dialog.
                ViewUtils.hideKeyboard(v)

                // Perform the click action here
                viewModel.submitPassword(
                    args.mobileNumber,
                    args.subId
                )
            }
        })


        // Only ShowErrorMessage is handled; its message is a string resource id, resolved with
        // getString.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ChangePasswordViewModel.UiEvent.ShowErrorMessage -> {
                    showError(getString(event.message))
                }
                else -> Unit
            }

        }

        // Observe the customer result
        viewModel.customerResult.observe(viewLifecycleOwner) { customerPasswordResult ->
            customerPasswordResult?.let {
                // Progress shows only while the state is Loading, and any later non-null state
                // hides it.
                showProgress(customerPasswordResult == CustomerPasswordResult.Result.Loading)
                when (customerPasswordResult) {
                    is CustomerPasswordResult.Result.Success -> {
                        // Clears any error marks left from an earlier InvalidPassword before the
                        // success dialog, whose click returns to the login screen.
                        viewModel.isSubmitting.value = true
                        // The dialog text comes from the response header's eDesc and aDesc,
                        // localized; it is null when the header, the result or eDesc is missing.
                        showSuccessResponse(
                            successResult = customerPasswordResult.customerResponse.a2AResponse?.header?.result?.let { result ->
                                result.eDesc?.let { eDesc ->
                                    ViewUtils.localizedText(
                                        eDesc,
                                        result.aDesc
                                    )
                                }
                            },
                            clickEvent = unnamed.ForgotPasswordClickListener(0, this@CreatePasswordForgotPasswordFragment)
                        )
                    }
                    is CustomerPasswordResult.Result.Failure -> {
                        // On InvalidPassword, isSubmitting becomes false, which marks both fields
                        // in error, and the dialog's click does nothing, so the user stays to
                        // retype. Any other failure leaves the screen on click.
                        mapPayError(
                            when (customerPasswordResult.throwable) {
                                is InvalidPassword -> {
                                    viewModel.isSubmitting.value = false
                                    View.OnClickListener { }
                                }
                                else -> View.OnClickListener { findNavController().navigateUp() }
                            }, customerPasswordResult.throwable
                        )
                    }

                    else -> Unit
                }
            }
        }

        // Observe the merchant result
        viewModel.merchantResult.observe(viewLifecycleOwner) { merchantResult ->
            merchantResult?.let {
                // Mirrors the customer observer for merchant accounts: the same progress, success
                // and failure handling.
                showProgress(merchantResult == MerchantPasswordResult.Result.Loading)
                when (merchantResult) {
                    is MerchantPasswordResult.Result.Success -> {
                        // As in the customer path, clears the error marks left by an earlier
                        // InvalidPassword before the success dialog is shown.
                        viewModel.isSubmitting.value = true
                        showSuccessResponse(
                            successResult = merchantResult.merchantResponse.a2AResponse?.header?.result?.let { result ->
                                result.eDesc?.let { eDesc ->
                                    ViewUtils.localizedText(
                                        eDesc,
                                        result.aDesc
                                    )
                                }
                            },
                            clickEvent = unnamed.ForgotPasswordClickListener(0, this@CreatePasswordForgotPasswordFragment)
                        )
                    }
                    is MerchantPasswordResult.Result.Failure -> {
                        mapPayError(
                            when (merchantResult.throwable) {
                                is InvalidPassword -> {
                                    viewModel.isSubmitting.value = false
                                    View.OnClickListener { }
                                }
                                else -> View.OnClickListener { findNavController().navigateUp() }
                            }, merchantResult.throwable
                        )
                    }
                    else -> Unit
                }
            }
        }

        // Mode 0 sets the error state on both layouts from isSubmitting; mode 1 sets only the
        // confirm layout's error from passwordsMatch.
        viewModel.isSubmitting.observe(viewLifecycleOwner, ErrorStateObserver(0, view))
        viewModel.passwordsMatch.observe(viewLifecycleOwner, ErrorStateObserver(1, view))


    }

    /**
     * Only delegates to the superclass; no view references are held in fields that would need
     * releasing here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One listener type serves both eye icons; mode selects the field, and the fragment reference
     * gives access to the shared visibility flags.
     */
    class PasswordVisibilityListener(
        val mode: Int, val fragment: CreatePasswordForgotPasswordFragment,
        val rootView: View
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (mode) {
                0 -> {
                    if (fragment.confirmPasswordVisible) {
                        // A PasswordTransformationMethod masks the text again and the icon
                        // switches to the show-eye drawable; setting null in the other branch
                        // shows plain text with the hidden-eye drawable.
                        rootView.findViewById<TextInputEditText>(R.id.mConfirmPasswordTextInputEditText).transformationMethod = PasswordTransformationMethod()
                        rootView.findViewById<AppCompatImageView>(R.id.mShowConfirmPasswordAppCompatImage)
                            .setBackgroundResource(R.drawable.ic_eye_show_mad)

                    } else {
                        rootView.findViewById<TextInputEditText>(R.id.mConfirmPasswordTextInputEditText).transformationMethod = null
                        rootView.findViewById<AppCompatImageView>(R.id.mShowConfirmPasswordAppCompatImage)
                            .setBackgroundResource(R.drawable.ic_hideen_eye)
                    }

                    // The flag is flipped after the views are updated, so it always records what
                    // the field now shows.
                    fragment.confirmPasswordVisible = !fragment.confirmPasswordVisible
                }
                1 -> {

                    // Same toggle as mode 0, applied to the new-password field and its icon.
                    if (fragment.newPasswordVisible) {
                        rootView.findViewById<TextInputEditText>(R.id.mNewPINTextInputEditText).transformationMethod = PasswordTransformationMethod()
                        rootView.findViewById<AppCompatImageView>(R.id.mShowNewPasswordAppCompatTextView)
                            .setBackgroundResource(R.drawable.ic_eye_show_mad)

                    } else {
                        rootView.findViewById<TextInputEditText>(R.id.mNewPINTextInputEditText).transformationMethod = null
                        rootView.findViewById<AppCompatImageView>(R.id.mShowNewPasswordAppCompatTextView)
                            .setBackgroundResource(R.drawable.ic_hideen_eye)
                    }

                    fragment.newPasswordVisible = !fragment.newPasswordVisible

                }
            }
        }
    }

    /**
     * Typed as Observer<Any> so one class can observe both Boolean LiveData; a non-Boolean value
     * would fail the cast with ClassCastException.
     */
    class ErrorStateObserver(
        val mode: Int,
        val view: View
    ) : Observer<Any> {
        override fun onChanged(value: Any?) {
            when (mode) {
                0 -> {
                    // Null values are skipped, leaving the layouts as they were.
                    value?.let {
                        value as Boolean
                        // True turns error display on with no error set, which clears the marks;
                        // false turns it off and then sets an error.
                        view.findViewById<TextInputLayout>(R.id.mNewPINTextInputLayout).isErrorEnabled =
                            value
                        view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).isErrorEnabled =
                            value
                        if (value) {
                            view.findViewById<TextInputLayout>(R.id.mNewPINTextInputLayout).error =
                                null
                            view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).error =
                                null
                        } else {
                            // A single space is a non-empty error, so TextInputLayout shows the
                            // error state on both fields with no readable message.
                            view.findViewById<TextInputLayout>(R.id.mNewPINTextInputLayout).error =
                                " "
                            view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).error =
                                " "
                        }
                    }
                }
                1 -> {
                    value?.let {
                        value as Boolean
                        view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).run {
                            // Error display is always enabled here, so clearing the error to null
                            // is what removes the mark when the passwords match.
                            isErrorEnabled = true
                            if (value) {
                                view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).error =
                                    null
                            } else {
                                // A mismatch marks only the confirm field, with the same blank
                                // single-space error as mode 0.
                                view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).error =
                                    " "
                            }
                        }
                    }
                }
            }

        }

    }
}
