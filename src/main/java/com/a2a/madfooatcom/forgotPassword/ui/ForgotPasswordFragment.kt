/*
 * Shows a password reset form that asks for either a username or a mobile number plus PIN,
 * depending on the isMerchant navigation argument. That argument is copied into
 * ForgotPasswordViewModel when the view is inflated, and onViewCreated then shapes the form from
 * the stored value. Each keystroke is pushed into the view model, which revalidates the input and
 * publishes submitEnabled to toggle the send button. Pressing send asks the view model to submit.
 * Its customerResult and merchantResult streams then drive the progress indicator, navigation to
 * verification code entry on success, and error display on failure.
 */
package com.a2a.madfooatcom.forgotPassword.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import app.util.AdjustTracker as EventTracker
import app.util.ViewUtils
import app.network.mapping2.ForgotPasswordResult
import app.network.mapping2.VerificationResult
import app.forgotpassword.navigation.ForgotPasswordBackClickListener
import app.forgotpassword.navigation.ForgotPasswordDirections
import app.forgotpassword.navigation.ForgotPasswordFragmentArgs
import app.forgotpassword.navigation.ForgotPasswordNextClickListener
import app.forgotpassword.viewmodel.ForgotPasswordViewModel
import kotlinx.android.synthetic.main.fragment_forgot_password.view.*

class ForgotPasswordFragment : AbstractBaseFragment() {

    // Read lazily from the fragment's arguments bundle the first time it is accessed, which here
    // is in onCreateView.
    private val args: ForgotPasswordFragmentArgs by navArgs()

    // Assigned in onCreate through ViewModelProvider(this), so it is scoped to this fragment;
    // being lateinit, any access before onCreate throws UninitializedPropertyAccessException.
    lateinit var viewModel: ForgotPasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_forgot_password, container, false)
        // Writing the flag here, before onViewCreated reads it, decides which form layout the user
        // sees; a recreated view writes it again from the same arguments.
        viewModel.isMerchant.value = args.isMerchant
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, so returning to this screen from the back stack logs the
        // event again.
        EventTracker.trackEvent("z4rtie")
        // Merchants reset by username only; customers by mobile number and PIN
        if (viewModel.isMerchant.value == true) {
            view.mMobileNumberAppCompatTextView.text = getString(R.string.username)
            view.mMobileNumberTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT
            view.mPINAppCompatTextView.visibility = View.GONE
            view.mPinTextInputLayout.visibility = View.GONE
            // Assigning filters replaces any set in the layout; a username may be up to 100
            // characters.
            view.mMobileNumberTextInputEditText.filters = arrayOf(InputFilter.LengthFilter(100))
        } else {
            view.mMobileNumberAppCompatTextView.text = getString(R.string.mobile_number)
            view.mMobileNumberTextInputEditText.inputType = InputType.TYPE_CLASS_PHONE
            view.mPINAppCompatTextView.visibility = View.VISIBLE
            view.mPinTextInputLayout.visibility = View.VISIBLE
            // Phone entry is capped at 14 characters, so a 15th typed digit is rejected by the
            // filter.
            view.mMobileNumberTextInputEditText.filters = arrayOf(InputFilter.LengthFilter(14))
        }

        // One field holds either the username or the mobile number, so both cases are stored in
        // viewModel.mobileNumber.
        view.mMobileNumberTextInputEditText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit copies the whole current text, e.g. typing 079 stores 0, then 07,
                // then 079, revalidating after each one.
                viewModel.mobileNumber.value = s.toString()
                viewModel.validateInputs()
            }
        })

        view.mPinTextInputEditText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // PIN text is stored as otp and triggers the same validation as the first field.
                viewModel.otp.value = s.toString()
                viewModel.validateInputs()
            }
        })

        // The button state follows only the view model; a null value leaves the button unchanged.
        viewModel.submitEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            enabled?.let {
                view.mSendAppCompatButton.isEnabled = it
            }
        })

        view.mSendAppCompatButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewUtils.hideKeyboard(v)
                // Submitting relies on the values the text watchers already stored rather than
                // reading the fields here.
                viewModel.submitForgotPassword()
            }

        })

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.customerResult.observe(viewLifecycleOwner,
            object : Observer<ForgotPasswordResult> {
                override fun onChanged(forgotPasswordResult: ForgotPasswordResult?) {
                    forgotPasswordResult?.let { updateUi ->

                        showProgress(updateUi == ForgotPasswordResult.Loading)

                        // Loading only toggles the progress indicator above, which is why the else
                        // branch does nothing.
                        when (updateUi) {
                            is ForgotPasswordResult.Success -> {
                                val forgotPasswordResponse = updateUi.response
                                val isMerchant = viewModel.isMerchant.value ?: false
                                // The customer flow forwards the number as typed, whereas the
                                // merchant flow takes the email from the response.
                                val mobileNumber = view.mMobileNumberTextInputEditText.text.toString()
                                val utr =
                                    forgotPasswordResponse.a2AResponse?.body?.authenticate?.uTR!!
                                // Because toString is called on a nullable value, a missing subID
                                // is passed on as the string "null".
                                val subId = forgotPasswordResponse.a2AResponse?.body?.custProfile?.subID.toString()
                                // Only the first timer entry is used; a null eValue is passed
                                // through unchanged.
                                val otpTimer = forgotPasswordResponse.a2AResponse?.body?.otpTimer?.get(0)?.eValue
                                val otpLength = forgotPasswordResponse.a2AResponse?.body?.oTPlength?.length!!
                                // The fourth argument is the subscriber ID here and the operator
                                // ID in the merchant branch, and both branches lead to the same
                                // verification destination.
                                val payLoad : NavDirections = ForgotPasswordDirections.toVerificationCodeDirections(isMerchant,mobileNumber,utr,subId,otpTimer,otpLength)
                                findNavController().navigate(payLoad)

                            }
                            is ForgotPasswordResult.Failure -> {
                                // Customer failures give mapPayError a back-click listener, while
                                // merchant failures give it a next-click listener.
                                mapPayError(ForgotPasswordBackClickListener(this@ForgotPasswordFragment), updateUi.throwable)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        )

        viewModel.merchantResult.observe(viewLifecycleOwner,
            object : Observer<VerificationResult> {
                override fun onChanged(merchantForgotPasswordResult: VerificationResult?) {

                    merchantForgotPasswordResult?.let { updateUi ->

                        showProgress(updateUi == VerificationResult.Loading)

                        when (updateUi) {
                            is VerificationResult.Success -> {
                                val merchantForgotPasswordResponse = updateUi.response
                                val isMerchant = viewModel.isMerchant.value ?: false
                                // Falls back to an empty string when the response has no email.
                                val mobileNumber = merchantForgotPasswordResponse.a2AResponse?.body?.email ?: ""
                                val utr = merchantForgotPasswordResponse.a2AResponse?.body?.authenticate?.uTR!!
                                val opId = merchantForgotPasswordResponse.a2AResponse?.body?.oPID?.oPID.toString()
                                val otpTimer = merchantForgotPasswordResponse.a2AResponse?.body?.otpTimer?.get(0)?.eValue
                                val otpLength = merchantForgotPasswordResponse.a2AResponse?.body?.oTPlength?.length!!
                                val payLoad = ForgotPasswordDirections.toVerificationCodeDirections(isMerchant,mobileNumber,utr,opId,otpTimer,otpLength)
                                findNavController().navigate(payLoad)

                            }
                            is VerificationResult.Failure -> {
                                mapPayError(ForgotPasswordNextClickListener(this@ForgotPasswordFragment), updateUi.throwable)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        )
    }

    // The fragment lifecycle runs this before onCreateView, so viewModel exists when the argument
    // is written into it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
