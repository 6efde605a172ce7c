/*
 * Drives a change-PIN screen. Three PIN fields feed ChangePinViewModel through text watchers, and
 * the save button submits through the view model unless neither a customer nor a merchant profile
 * is loaded. LiveData observers then push validity, match state, errors and results back into the
 * UI. The view model is created in onCreate, and onViewCreated binds every observer to
 * viewLifecycleOwner, so that order must hold. ViewStateObserver maps boolean LiveData to field
 * error styling or the save button's enabled state by an integer mode, and PasswordToggleListener
 * flips masking per field using flags kept on the fragment.
 */
package com.a2a.madfooatcom.settings.changePIN.ui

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
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.InvalidPIN
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ResourceIds
import app.pin.change.ChangePinViewModel
import app.core.base.features.pin.error.ChangePinCustomerErrors
import app.core.base.features.pin.error.ChangePinMerchantErrors
import pin.change.state.ChangePinMerchantRepository
import pin.change.state.ChangePinRepository
import app.util.ViewUtils
import unnamed.ChangePinClickListener
import unnamed.ChangePinClickListener2 as MerchantChangePinClickListener
import unnamed.SessionHolder

class ChangePinFragment : AbstractBaseFragment() {

    /**
     * Assigned in onCreate, which runs before onViewCreated reads it, so the lateinit is set by
     * the time any listener or observer touches it.
     */
    lateinit var viewModel: ChangePinViewModel

    /**
     * Per-field reveal flags read and flipped by PasswordToggleListener; false means the field is
     * currently masked, so the first tap on a field reveals it.
     */
    private var currentPinVisible = false
    private var newPinVisible = false
    private var confirmPinVisible = false


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_change_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toggle visibility for "Current PIN"
        view.findViewById<AppCompatImageView>(ResourceIds.mShowCurrentPINAppCompatTextView)
            .setOnClickListener(PasswordToggleListener(0, this, view))
        // Toggle visibility for "New PIN"
        view.findViewById<AppCompatImageView>(ResourceIds.mShowNewPINAppCompatTextView).setOnClickListener(
            PasswordToggleListener(1, this, view)
        )
        // Toggle visibility for "Confirm PIN"
        view.findViewById<AppCompatImageView>(ResourceIds.mShowConfirmPINAppCompatTextView).setOnClickListener(
            PasswordToggleListener(2, this, view)
        )

        // Runs after every edit to the confirm field. The view model holds the text, and match
        // state and overall validity are recomputed from it.
        view.findViewById<TextInputEditText>(ResourceIds.mConfirmPINTextInputEditText).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.confirmPin.value = s.toString()
                // Setting this to true first clears the error marks that an InvalidPIN failure
                // left on the new and confirm layouts (mode 1 below), so retyping removes the red
                // state before the match check runs.
                viewModel.validationFailed.value = true
                viewModel.updateMatchState()
                viewModel.updateValidity()

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        view.findViewById<TextInputEditText>(ResourceIds.mNewPINTextInputEditText).addTextChangedListener(object :
            TextWatcher {
            // Same sequence as the confirm watcher, because either field changing can make the
            // pair match or stop matching.
            override fun afterTextChanged(s: Editable?) {
                viewModel.newPin.value = s.toString()
                viewModel.validationFailed.value = true
                viewModel.updateMatchState()
                viewModel.updateValidity()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        view.findViewById<TextInputEditText>(ResourceIds.mCurrentPINTextInputEditText).addTextChangedListener(object :
            TextWatcher {
            // The current PIN takes no part in the match check, so only overall validity is
            // refreshed, and any earlier InvalidPIN marking is left in place.
            override fun afterTextChanged(s: Editable?) {
                viewModel.oldPin.value = s.toString()
                viewModel.updateValidity()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        //region SAVE BTN LISTENER

        view.findViewById<AppCompatButton>(ResourceIds.mSaveAppCompatButton).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        ViewUtils.hideKeyboard(v)
                        // No customer and no merchant in the session profile store is treated as
                        // guest mode. An alert is shown instead of submitting, and
                        // viewModel.submit is never reached.
                        if (SessionHolder.profileStore.customer == null && SessionHolder.profileStore.merchant == null) {
                            showGuestModeAlert()
                            return
                        }

                        viewModel.submit()
                    }
                })

        //endregion


        viewModel.pinFormValid.observe(viewLifecycleOwner, ViewStateObserver(2, view))
        // Null events are ignored. A ShowErrorMessage carries a string resource id that is
        // resolved here against the fragment's resources before being shown.
        viewModel.events.observe(viewLifecycleOwner, Observer {
            when (val event = it) {
                null -> return@Observer
                is ChangePinViewModel.UiEvent.ShowErrorMessage -> event.let {
                    val str = getString(event.messageRes)
                    showError(str)

                }
            }
        })
        // Observe match state LiveData
        viewModel.matchState.observe(viewLifecycleOwner, ViewStateObserver(0, view))
        viewModel.customerResult.observe(viewLifecycleOwner, Observer {
            val result = it ?: return@Observer
            // Progress stays visible only while the result is Loading. Success or Failure hides it
            // before the branch runs.
            showProgress(result == ChangePinRepository.Result.Loading)
            when (result) {
                is ChangePinRepository.Result.Failure -> {
                    // An InvalidPIN failure sets validationFailed to false, which marks both new
                    // and confirm layouts in error, and it uses the shared customer error
                    // listener. Any other throwable gets ChangePinClickListener mode 1. In both
                    // cases mapPayError receives the chosen listener and the throwable.
                    val clickListener = if (result.throwable is InvalidPIN) {
                        viewModel.validationFailed.value = false
                        ChangePinCustomerErrors.errorClickListener
                    } else {
                        ChangePinClickListener(1, this)
                    }
                    mapPayError(clickListener, result.throwable)
                }

                is ChangePinRepository.Result.Success -> {
                    viewModel.validationFailed.value = true
                    val listener = ChangePinClickListener(0, this)


                    // The message is null whenever a2AResponse, header, result or eDesc is null.
                    // Only a present eDesc triggers selectLocalized, with aDesc passed as is.
                    val responseMsg = result.response.a2AResponse?.header?.result?.let { r ->
                        r.eDesc?.let { eDesc ->
                            ViewUtils.selectLocalized(eDesc, r.aDesc)
                        }
                    }
                    showSuccessResponse(listener, responseMsg)

                }
            }
        })

        // Mirrors the customer observer for merchant accounts, using the merchant repository's
        // result type, the merchant error listener, and MerchantChangePinClickListener in place of
        // ChangePinClickListener.
        viewModel.merchantResult.observe(viewLifecycleOwner, Observer {
            val result = it ?: return@Observer
            showProgress(result == ChangePinMerchantRepository.Result.Loading)
            when (result) {

                is ChangePinMerchantRepository.Result.Failure -> {
                    val clickListener = if (result.throwable is InvalidPIN) {
                        viewModel.validationFailed.value = false
                        ChangePinMerchantErrors.errorClickListener
                    } else {
                        MerchantChangePinClickListener(1, this)
                    }
                    mapPayError(clickListener, result.throwable)
                }
                is ChangePinMerchantRepository.Result.Success -> {
                    // Resets the field error state after a successful merchant change, as in the
                    // customer branch.
                    viewModel.validationFailed.value = true
                    val listener = MerchantChangePinClickListener(0, this)


                    val responseMsg = result.response.a2AResponse?.header?.result?.let { r ->
                        r.eDesc?.let { eDesc ->
                            ViewUtils.selectLocalized(eDesc, r.aDesc)
                        }
                    }
                    showSuccessResponse(listener, responseMsg)


                }
            }
        })


        // Observe validation failures LiveData
        viewModel.validationFailed.observe(viewLifecycleOwner, ViewStateObserver(1, view))
    }


    /**
     * Mode 0 handles the match state, mode 1 the validation flag and mode 2 form validity. The
     * value arrives as Any? and is cast per mode. Modes 1 and 2 skip null, while mode 0 casts
     * straight to Boolean.
     */
    class ViewStateObserver(private val mode: Int, val mView: View) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            when (mode) {
                0 -> {
                    // For example, matchState false turns off error display on both layouts, then
                    // gives the confirm layout an error of a single space. That keeps the error
                    // styling without readable text, since Material's TextInputLayout re-enables
                    // errors when given non-empty error text. True clears the confirm error.
                    value as Boolean
                    mView.findViewById<TextInputLayout>(ResourceIds.mNewPINTextInputLayout).run {
                        this.isErrorEnabled = value
                    }
                    mView.findViewById<TextInputLayout>(ResourceIds.mConfirmPINTextInputLayout).run {
                        this.isErrorEnabled = value
                    }
                    mView.findViewById<TextInputLayout>(ResourceIds.mConfirmPINTextInputLayout).error =
                            if (value) null else " "
                }

                1 -> {
                    // For example, false (set after an InvalidPIN failure) gives both layouts a
                    // single-space error, while true (set on each new/confirm edit or on success)
                    // clears both.
                    value as Boolean?
                    value?.let {
                        mView.findViewById<TextInputLayout>(ResourceIds.mNewPINTextInputLayout).run {
                            this.isErrorEnabled = value
                        }
                        mView.findViewById<TextInputLayout>(ResourceIds.mConfirmPINTextInputLayout).run {
                            this.isErrorEnabled = value
                        }
                        if (!value) {
                            mView.findViewById<TextInputLayout>(ResourceIds.mNewPINTextInputLayout).error = " "

                        } else {
                            mView.findViewById<TextInputLayout>(ResourceIds.mNewPINTextInputLayout).error = null
                        }

                        mView.findViewById<TextInputLayout>(ResourceIds.mConfirmPINTextInputLayout).error =
                                if (value) null else " "
                    }
                }
                2 -> {
                    value as Boolean?
                    value?.let {
                        // Enables the save button exactly when the view model reports the form
                        // valid, so submit is reachable only for a valid form.
                        mView.findViewById<AppCompatButton>(ResourceIds.mSaveAppCompatButton).isEnabled = it
                    }
                }
            }
        }
    }


    /**
     * The type selects the field: 0 is current, 1 is new and 2 is confirm. The icon view and edit
     * text are looked up in the given root view on every click, and visibility state lives on the
     * fragment, not on this listener.
     */
    class PasswordToggleListener(private val type: Int, private val fr: ChangePinFragment, private val view: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    // With the flag false, a tap clears the transformation so the PIN shows as
                    // plain text and sets the hidden-eye icon. The flag then becomes true, so the
                    // next tap restores PasswordTransformationMethod and the show-eye icon.
                    if (fr.currentPinVisible) {
                        view.findViewById<TextInputEditText>(ResourceIds.mCurrentPINTextInputEditText).transformationMethod =
                                PasswordTransformationMethod()
                        view.findViewById<AppCompatImageView>(ResourceIds.mShowCurrentPINAppCompatTextView)
                                .setBackgroundResource(R.drawable.ic_eye_show_mad)
                    } else {
                        view.findViewById<TextInputEditText>(ResourceIds.mCurrentPINTextInputEditText).transformationMethod =
                                null
                        view.findViewById<AppCompatImageView>(ResourceIds.mShowCurrentPINAppCompatTextView)
                                .setBackgroundResource(R.drawable.ic_hideen_eye)
                    }
                    fr.currentPinVisible = !fr.currentPinVisible
                }
                1 -> {
                    if (fr.newPinVisible) {
                        view.findViewById<TextInputEditText>(ResourceIds.mNewPINTextInputEditText).transformationMethod =
                                PasswordTransformationMethod()
                        view.findViewById<AppCompatImageView>(ResourceIds.mShowNewPINAppCompatTextView)
                                .setBackgroundResource(R.drawable.ic_eye_show_mad)
                    } else {
                        view.findViewById<TextInputEditText>(ResourceIds.mNewPINTextInputEditText).transformationMethod =
                                null
                        view.findViewById<AppCompatImageView>(ResourceIds.mShowNewPINAppCompatTextView)
                                .setBackgroundResource(R.drawable.ic_hideen_eye)
                    }
                    fr.newPinVisible = !fr.newPinVisible
                }

                2 -> {
                    if (fr.confirmPinVisible) {
                        view.findViewById<TextInputEditText>(ResourceIds.mConfirmPINTextInputEditText).transformationMethod =
                                PasswordTransformationMethod()
                        view.findViewById<AppCompatImageView>(ResourceIds.mShowConfirmPINAppCompatTextView)
                                .setBackgroundResource(R.drawable.ic_eye_show_mad)
                    } else {
                        view.findViewById<TextInputEditText>(ResourceIds.mConfirmPINTextInputEditText).transformationMethod =
                                null
                        view.findViewById<AppCompatImageView>(ResourceIds.mShowConfirmPINAppCompatTextView)
                                .setBackgroundResource(R.drawable.ic_hideen_eye)
                    }
                    fr.confirmPinVisible = !fr.confirmPinVisible
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData survive view recreation, and
        // each onViewCreated reattaches fresh observers to the new view.
        viewModel = ViewModelProvider(this).get(ChangePinViewModel::class.java)
    }

    /**
     * Observers registered with viewLifecycleOwner are removed by LiveData when this view
     * lifecycle is destroyed, so no manual unregistering happens here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
