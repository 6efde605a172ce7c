/*
 * Collects a new PIN and its confirmation, mirrors each edit into a PinChangeViewModel and renders
 * that ViewModel's LiveData back onto the form. Text watchers push input into the ViewModel and
 * raise loading, and the confirm button submits. One mode-switched observer class turns pinsMatch,
 * loading and canSubmit into button and error states. Two result streams, changePinResult and
 * pinResult, drive the progress indicator and the success or failure dialogs, whose buttons close
 * the host activity. The ViewModel must be created in onCreate before onViewCreated wires
 * anything.
 */
package com.a2a.madfooatcom.forgotPIN.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.navigation3.NoOpClickListener
import app.navigation3.NoOpViewClickListener
import app.network.mapper.CustomerResults
import app.network.mapper.ProcessResults
import app.otp.viewmodel.PinChangeViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.InvalidPIN
import kotlinx.android.synthetic.main.fragment_create_p_i_n.view.*
import app.util.ViewUtils

class CreatePINFragment : AbstractBaseFragment() {

    /**
     * Assigned in onCreate and read throughout onViewCreated, so that order must hold or the
     * lateinit access throws.
     */
    lateinit var viewModel: PinChangeViewModel

    /**
     * These flags record whether each field shows its digits in plain text. Both start hidden, and
     * PasswordVisibilityToggle reads and flips them through the fragment it holds.
     */
    private var newPinVisible = false
    private var confirmPinVisible = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_p_i_n, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mode 0 toggles the new-PIN field and mode 1 the confirmation field.
        view.mShowNewPINAppCompatTextView.setOnClickListener(PasswordVisibilityToggle(0, this, view))
        view.mShowConfirmPINAppCompatTextView.setOnClickListener(PasswordVisibilityToggle(1, this, view))
        // After each edit the text is stored and loading is set true, which the mode-1 observer
        // turns into clearing both fields' error text before the two match checks run. The new-PIN
        // watcher below does the same for pin.
        view.mConfirmPINTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.confirmPin.value = s.toString()
                viewModel.loading.value = true
                viewModel.updateConfirmMatch()
                viewModel.updatePinMatch()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        view.mNewPINTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.pin.value = s.toString()
                viewModel.loading.value = true
                viewModel.updateConfirmMatch()
                viewModel.updatePinMatch()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        view.mConfirmAppCompatButton.setOnClickListener {
            ViewUtils.hideKeyboard(it)
            viewModel.submitPin()
        }
        // Observe ViewModel LiveData
        viewModel.pinsMatch.observe(viewLifecycleOwner, InputStateObserver(0, view))
        // Only ShowErrorMessage is acted on, and its message is a string resource id resolved
        // here. Null and every other event are ignored.
        viewModel.events.observe(viewLifecycleOwner, object : Observer<PinChangeViewModel.UiEvent> {
            override fun onChanged(event: PinChangeViewModel.UiEvent?) {
                when (event) {
                    is PinChangeViewModel.UiEvent.ShowErrorMessage -> {
                        showError(getString(event.message))
                    }

                    null -> Unit

                    else -> Unit
                }
            }
        })
        // A false loading value marks both fields with error styling, and true clears it.
        viewModel.loading.observe(viewLifecycleOwner, InputStateObserver(1, view))
        // A false canSubmit value marks only the confirmation field.
        viewModel.canSubmit.observe(viewLifecycleOwner, InputStateObserver(2, view))
        viewModel.changePinResult.observe(viewLifecycleOwner, object : Observer<CustomerResults.Result2> {
            override fun onChanged(result: CustomerResults.Result2?) {
                result?.let { result ->
                    showProgress(result == CustomerResults.Result2.Idle)
                    when (result) {
                        is CustomerResults.Result2.Success -> {
                            // Setting loading true clears the field error text before the success
                            // dialog appears.
                            viewModel.loading.value = true
                            // On success, the dialog button leads on by the sign-in's PIN flags.
                            showSuccessResponse(unnamed.CreatePinClickListener(0, this@CreatePINFragment), with(result.customerResponse.a2AResponse?.header) {
                                this?.result?.let { res ->
                                    res.eDesc?.let { ViewUtils.localized(it, res.aDesc) }
                                }
                            })
                        }

                        is CustomerResults.Result2.Failure -> {
                            // An InvalidPIN failure sets loading false to mark both fields and
                            // uses a no-op button, so the form stays open for another try. Any
                            // other failure gets a button that closes the activity.
                            mapPayError(
                                when (result.throwable) {
                                    is InvalidPIN -> {
                                        viewModel.loading.value = false
                                        NoOpClickListener.INSTANCE
                                    }

                                    else -> unnamed.CreatePinClickListener(1, this@CreatePINFragment)
                                },
                                result.throwable
                            )
                        }

                        else -> Unit
                    }
                }
            }
        })

        // Same handling as changePinResult, with NoOpViewClickListener for InvalidPIN and
        // CreatePinClickListener2 for the dialog buttons.
        viewModel.pinResult.observe(viewLifecycleOwner, object : Observer<ProcessResults.Result2> {
            override fun onChanged(result: ProcessResults.Result2?) {
                result?.let {
                    showProgress(it == ProcessResults.Result2.Idle)
                    when (it) {
                        is ProcessResults.Result2.Success -> {
                            viewModel.loading.value = true
                            showSuccessResponse(unnamed.CreatePinClickListener2(0, this@CreatePINFragment), with(it.customerResponse.a2AResponse?.header) {
                                this?.result?.let { res ->
                                    res.eDesc?.let { desc -> ViewUtils.localized(desc, res.aDesc) }
                                }
                            })
                        }

                        is ProcessResults.Result2.Failure -> {
                            mapPayError(
                                when (it.throwable) {
                                    is InvalidPIN -> {
                                        viewModel.loading.value = false
                                        NoOpViewClickListener.INSTANCE
                                    }

                                    else -> unnamed.CreatePinClickListener2(1, this@CreatePINFragment)
                                },
                                it.throwable
                            )
                        }

                        else -> Unit
                    }
                }
            }
        })
    }


    /**
     * Dialog button for changePinResult. Mode 0 (success) and mode 1 (non-InvalidPIN failure) both
     * finish the host activity, and any other mode does nothing.
     */
    class CreatePinClickListener(private val mode: Int, private val other: CreatePINFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (mode) {
                0, 1 -> other.requireActivity().finish()
            }
        }
    }

    /**
     * Counterpart used for pinResult dialogs, with the same behaviour for each mode.
     */
    class CreatePinClickListener2(private val mode: Int, private val other: CreatePINFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (mode) {
                0, 1 -> other.requireActivity().finish()
            }
        }
    }

    /**
     * Serves three LiveData by mode: 0 sets the confirm button's enabled state, 1 sets error state
     * on both fields, and 2 on the confirmation field only. Null values are ignored.
     */
    class InputStateObserver(private val mode: Int, val rootView: View) : Observer<Boolean> {

        override fun onChanged(valid: Boolean?) {
            when (mode) {
                1 -> valid?.let {
                    rootView.mNewPINTextInputLayout.isErrorEnabled = it
                    rootView.mConfirmPINTextInputLayout.isErrorEnabled = it
                    // The error text is a single space, so false shows error styling with no
                    // readable message. For example, true sets isErrorEnabled true with a null
                    // error, so nothing is shown.
                    rootView.mNewPINTextInputLayout.error = if (it == false) {
                        " "
                    } else {
                        null
                    }
                    rootView.mConfirmPINTextInputLayout.error = if (it == false) {
                        " "
                    } else {
                        null
                    }
                }

                0 -> valid?.let {
                    rootView.mConfirmAppCompatButton.isEnabled = it
                }

                2 -> valid?.let {
                    rootView.mConfirmPINTextInputLayout.isErrorEnabled = it
                    rootView.mConfirmPINTextInputLayout.error = if (it == false) {
                        " "
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * Shows or hides one field's digits: mode 0 the new PIN, mode 1 the confirmation. Each click
     * applies the opposite of the current flag's look, then flips the flag. For example, a first
     * click with the flag false removes the masking, sets the hidden-eye icon and sets the flag
     * true.
     */
    class PasswordVisibilityToggle(private val mode: Int, private val fragment: CreatePINFragment, private val rootView: View) : View.OnClickListener {

        override fun onClick(v: View) {
            when (mode) {
                0 -> {
                    if (fragment.newPinVisible) {
                        rootView.mNewPINTextInputEditText.transformationMethod = PasswordTransformationMethod()
                        rootView.mShowNewPINAppCompatTextView.setBackgroundResource(R.drawable.ic_eye_show_mad)
                    } else {
                        rootView.mNewPINTextInputEditText.transformationMethod = null
                        rootView.mShowNewPINAppCompatTextView.setBackgroundResource(R.drawable.ic_hideen_eye)
                    }
                    fragment.newPinVisible = !fragment.newPinVisible
                }

                1 -> {
                    if (fragment.confirmPinVisible) {
                        rootView.mConfirmPINTextInputEditText.transformationMethod = PasswordTransformationMethod()
                        rootView.mShowConfirmPINAppCompatTextView.setBackgroundResource(R.drawable.ic_eye_show_mad)
                    } else {
                        rootView.mConfirmPINTextInputEditText.transformationMethod = null
                        rootView.mShowConfirmPINAppCompatTextView.setBackgroundResource(R.drawable.ic_hideen_eye)
                    }
                    fragment.confirmPinVisible = !fragment.confirmPinVisible
                }
            }
        }
    }

    /**
     * The ViewModel is scoped to this fragment and created before onCreateView and onViewCreated
     * run, and the same instance survives configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PinChangeViewModel::class.java]
    }

    /**
     * Only delegates to super, because every observer above is bound to viewLifecycleOwner and is
     * removed with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
