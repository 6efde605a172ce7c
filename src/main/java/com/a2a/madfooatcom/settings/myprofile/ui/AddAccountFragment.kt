/*
 * Lets the user type a mobile number and submit it to add an account, then shows the result from
 * the fragment's AccountViewModel. Typed text drives the view model's hasError flag, which a
 * ButtonStateObserver turns into the Add Account button's enabled state. Button clicks call
 * addAccount, and accountResult outcomes drive the progress indicator, a success message or an
 * error screen with a retry. The view model must be assigned in onCreate before onViewCreated
 * reads it.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.profile.remote.UploadOutcomes.UploadOutcome
import app.myprofile.ui.listeners.NoOpClickListener2.INSTANCE as NoOpClickListener2
import app.account.viewmodel.AccountViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.util.ViewUtils

/**
 * Fragment responsible for adding a new account by mobile number.
 *
 * Handles input validation, ViewModel observation, and UI state changes.
 */
class AddAccountFragment : AbstractBaseFragment() {

    /**
     * ViewModel that handles account-related data and validation logic.
     */
    lateinit var viewModel: AccountViewModel

    /**
     * Holds the button-click subscription. It is cleared in onDestroyView, and clear() rather than
     * dispose() leaves it reusable when the view is recreated.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Inflates the fragment layout.
     *
     * @return root view of the fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_add_account, container, false)

    /**
     * Sets up observers and click listeners when the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Live-validate mobile number input
        view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                // Sets hasError from the text length after every edit. For example, "1234567890"
                // (10 characters) gives true and "123456789" (9 characters) gives false. A null
                // Editable becomes the string "null" (4 characters), so it gives false.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.hasError.value =
                        s.toString().length > 9
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // No-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // No-op
                }
            })

        // Observe validation state to enable/disable the button
        viewModel.hasError.observe(
            viewLifecycleOwner,
            ButtonStateObserver(view)
        )

        // Handle button click to add account
        val disposable = view.findViewById<AppCompatButton>(R.id.mAddAccountButton)
            .clicks()
            .subscribe {
                val accountNumber =
                    view.findViewById<TextInputEditText>(
                        R.id.mMobileNumberTextInputEditText
                    ).text.toString()
                viewModel.addAccount(accountNumber)
            }
        disposable.addTo(viewDisposables)

        // Observe API result
        viewModel.accountResult.observe(
            viewLifecycleOwner,
            object : Observer<UploadOutcome> {
                // A null outcome, or any outcome other than Success or Failure, falls into the
                // else branch and changes nothing beyond the progress state.
                override fun onChanged(outcome: UploadOutcome?) {
                    // The progress indicator shows only while the outcome equals Empty. Success,
                    // Failure and any other value hide it.
                    showProgress(outcome == UploadOutcome.Empty)
                    when (outcome) {
                        is UploadOutcome.Success -> {
                            // Follows the response header down to its result. The message is null
                            // if any link in the chain is missing or eDesc is null. Otherwise
                            // eDesc and aDesc both go to ViewUtils.localized.
                            val message = outcome.response.a2AResponse
                                ?.header
                                ?.result
                                ?.let { result ->
                                    result.eDesc?.let { ViewUtils.localized(it, result.aDesc) }
                                }

                            showSuccessResponse(
                                NoOpClickListener2,
                                message
                            )
                        }

                        is UploadOutcome.Failure -> {
                            // The retry listener reads the input field again when it is clicked,
                            // so it resubmits whatever the user has typed by then rather than the
                            // number that failed.
                            mapPayError(
                                View.OnClickListener { viewModel.addAccount(view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text.toString()) },
                                outcome.throwable
                            )
                        }

                        else -> {
                            // Ignore other cases
                        }
                    }
                }
            }
        )
    }

    /**
     * Retrieves the ViewModel from the ViewModelProvider.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same AccountViewModel instance survives configuration
        // changes. It is assigned before any view exists, which onViewCreated relies on.
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    /**
     * Called when the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        // Drops the click subscription before the view is torn down, so no click handler keeps a
        // reference to the destroyed view.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Observer to enable or disable the Add Account button based on validation.
     */
    private class ButtonStateObserver(
        private val view: View
    ) : Observer<Boolean> {
        /**
         * The button is enabled exactly when hasError is true, which means the input is longer
         * than nine characters.
         */
        override fun onChanged(isError: Boolean) {
            view.findViewById<AppCompatButton>(R.id.mAddAccountButton)
                .isEnabled = isError
        }
    }

    /**
     * viewModelOf throws UninitializedPropertyAccessException if it is called before the
     * fragment's onCreate has assigned viewModel.
     */
    companion object {
        /** The screen's view model, for AddAccountSubmitListener. */
        @JvmStatic
        fun viewModelOf(fragment: AddAccountFragment): AccountViewModel = fragment.viewModel
    }
}
