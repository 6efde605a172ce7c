/*
 * Drives the change-password screen. Three text fields feed their text into
 * ChangePasswordViewModel, which is obtained in onCreate and so exists before onViewCreated wires
 * any listener. Field edits trigger the view model's match and submit checks, and its LiveData
 * flows back through PasswordFieldObserver to set field error states and the Save button. Save
 * starts the request only when a customer or merchant profile is present. Customer and merchant
 * results arrive on separate streams, each sending success to a success dialog and failure to an
 * error handler chosen by whether the throwable is InvalidPassword.
 */
package com.a2a.madfooatcom.settings.changePassword.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.features.settings.changepassword.error.PayErrorMapper
import app.core.features.settings.changepassword.error.PayErrorMapperAlt
import app.changepassword.state.ChangePasswordCustomerRepository.ChangePasswordCustomerState
import app.changepassword.state.PasswordChangeResult
import app.changepassword.viewmodel.ChangePasswordViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.InvalidPassword
import com.google.android.material.textfield.TextInputEditText
import app.util.ViewUtils
import unnamed.ChangePasswordClickListener
import unnamed.ErrorCallback
import unnamed.SessionHolder

class ChangePasswordFragment : AbstractBaseFragment() {

    /**
     * Whether each field currently shows plain text; PasswordVisibilityListener reads and flips
     * these, and since they start false the first tap on an eye icon reveals the text.
     */
    var currentPasswordVisible = false
    var newPasswordVisible = false
    var confirmPasswordVisible = false
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Assigned in onCreate; every listener and observer below dereferences it, which works because
     * onCreate runs before onViewCreated in the fragment lifecycle.
     */
    lateinit var viewModel : ChangePasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle Current Password visibility toggle
        view.findViewById<AppCompatImageView>(R.id.mShowCurrentPasswordAppCompatTextView).setOnClickListener(PasswordVisibilityListener(0, this, view))

        // Handle New Password visibility toggle
        view.findViewById<AppCompatImageView>(R.id.mShowNewPasswordAppCompatTextView).setOnClickListener(PasswordVisibilityListener(1, this, view))

        // Handle Confirm Password visibility toggle
        view.findViewById<AppCompatImageView>(R.id.mShowConfirmPasswordAppCompatTextView).setOnClickListener(PasswordVisibilityListener(2, this, view))

        // Confirm Password field handling
        val confirmPasswordEditText = view.findViewById<TextInputEditText>(R.id.mConfirmPasswordTextInputEditText)

        // Each edit stores the confirm text, raises isLoading (watched by PasswordFieldObserver
        // index 0), then reruns the match and submit checks, so both checks run after the stored
        // value has changed.
        confirmPasswordEditText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.confirmPassword.value = s.toString()
                viewModel.isLoading.value = true
                viewModel.checkPasswordsMatch()
                viewModel.updateSubmitEnabled()
            }

        })

        // New Password field handling
        val newPasswordEditText = view.findViewById<TextInputEditText>(R.id.mNewPasswordTextInputEditText)
        // Same sequence as the confirm field, so editing either side of the pair re-evaluates
        // whether they match.
        newPasswordEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.newPassword.value = s.toString()
                viewModel.isLoading.value = true
                viewModel.checkPasswordsMatch()
                viewModel.updateSubmitEnabled()
            }

        })

        // Current Password field handling
        
        val currentPasswordEditText = view.findViewById<TextInputEditText>(R.id.mCurrentPasswordTextInputEditText)
        // The current password takes no part in the match check, so this only stores the text and
        // refreshes whether Save is enabled, leaving isLoading untouched.
        currentPasswordEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.oldPassword.value = s.toString()
                viewModel.updateSubmitEnabled()
            }

        })



        // Save Button
        view.findViewById<AppCompatButton>(R.id.mSaveAppCompatButton).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The keyboard is dismissed before the session check, so it closes even when the
                // guest alert is shown instead.
                v?.let { ViewUtils.hideKeyboard(it) }
                // Guests (neither customer nor merchant signed in) cannot change a password
                if (SessionHolder.profileStore.customer != null || SessionHolder.profileStore.merchant != null) {
                    // isLoading is raised before the request starts; of the outcomes below, only
                    // an InvalidPassword failure lowers it again.
                    viewModel.isLoading.value = true
                    viewModel.changePassword()
                } else {
                    showGuestModeAlert()
                }

            }

        })

        //region Observe submit validation
        viewModel.submitEnabled.observe(viewLifecycleOwner, PasswordFieldObserver(2, view))

        //endregion

        //region Observe ViewModel events
        viewModel.events.observe(viewLifecycleOwner, object : Observer<Any> {
            // Only ShowErrorMessage is handled, resolving its message as a string resource; any
            // other event is ignored.
            override fun onChanged(event: Any?) {
                when (event) {
                    is ChangePasswordViewModel.ChangePasswordEvent.ShowErrorMessage -> showError(
                        getString(event.message)
                    )
                }
            }
        })
        //endregion

        //region Observe password change results
        viewModel.customerState.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(state: Any?) {
                // A value of any other type ends the callback without touching the progress
                // indicator.
                val customerState = state as? ChangePasswordCustomerState ?: return
                // Progress shows for Loading and hides for every other state, including Success
                // and Failure.
                showProgress(customerState is ChangePasswordCustomerState.Loading)
                if (customerState is ChangePasswordCustomerState.Success) {
                    viewModel.isLoading.value = true
                    // The message pairs the response header's eDesc with aDesc through
                    // ViewUtils.localized; when eDesc is null the dialog gets a null message.
                    showSuccessResponse(ChangePasswordClickListener(0, this@ChangePasswordFragment), customerState.response.a2AResponse?.header?.result?.eDesc?.let {
                        ViewUtils.localized(it, customerState.response.a2AResponse?.header?.result?.aDesc)
                    })

                }else if (customerState is ChangePasswordCustomerState.Failure){
                    // InvalidPassword goes to PayErrorMapper and lowers isLoading, which through
                    // observer index 0 turns off the error state on the new and confirm layouts;
                    // any other throwable goes to ChangePasswordClickListener index 1 and leaves
                    // isLoading as it was.
                    if(customerState.throwable is InvalidPassword){
                        mapPayError(PayErrorMapper.instance,customerState.throwable)
                        viewModel.isLoading.value = false
                    }else {
                        mapPayError(ChangePasswordClickListener(1, this@ChangePasswordFragment),customerState.throwable)
                    }
                }
            }
        })
        // Mirrors the customer path, but with PasswordChangeStatus, ErrorCallback in place of
        // ChangePasswordClickListener, and PayErrorMapperAlt for InvalidPassword.
        viewModel.merchantState.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(state: Any?) {
                val merchantState = state as? PasswordChangeResult.PasswordChangeStatus ?: return
                showProgress(merchantState is PasswordChangeResult.PasswordChangeStatus.Loading)
                if (merchantState is PasswordChangeResult.PasswordChangeStatus.Success) {
                    viewModel.isLoading.value = true
                    showSuccessResponse(ErrorCallback(0, this@ChangePasswordFragment), merchantState.response.a2AResponse?.header?.result?.eDesc?.let {
                        ViewUtils.localized(it, merchantState.response.a2AResponse?.header?.result?.aDesc)
                    })

                }else if (merchantState is PasswordChangeResult.PasswordChangeStatus.Failure){
                    if(merchantState.throwable is InvalidPassword){
                        mapPayError(PayErrorMapperAlt.instance,merchantState.throwable)
                        viewModel.isLoading.value = false
                    }else{
                        mapPayError(ErrorCallback(1, this@ChangePasswordFragment),merchantState.throwable)
                    }

                }
            }
        })
        //endregion

        //region Observe error visibilities
        viewModel.isLoading.observe(viewLifecycleOwner, PasswordFieldObserver(0, view))
        // Index 1 sets only the confirm layout's error state from the match result, while index 0
        // on isLoading sets both the new and confirm layouts.
        viewModel.passwordsMatch.observe(viewLifecycleOwner,PasswordFieldObserver(1, view))
        //endregion
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance is returned when the view is recreated,
        // for as long as the fragment lives.
        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
