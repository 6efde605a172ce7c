/*
 * Shows a cash-out's amount, fees and total taken from navigation arguments and submits it after
 * PIN or biometric checks. Tapping confirm picks customer or merchant rules from EmptyText.text,
 * then opens PIN entry, a system biometric prompt, or a biometric screen, passing this fragment as
 * the callback. The results come back through onResult, which sets fields on the CashOutViewModel
 * and calls submitCashOut. Two LiveData streams from that view model drive the progress indicator
 * and the success or error display. The view model is created in onCreate, which must run before
 * onCreateView writes the amount into it.
 */
package com.a2a.madfooatcom.cashOut.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import app.cashout.navigation.ConfirmAgentToVerifyPinDirections
import app.cashout.navigation.ConfirmationAgentFragmentArgs
import app.cashout.result.CashOutResult
import app.cashout.result.ReversalResult
import app.cashout.viewmodel.CashOutViewModel
import io.reactivex.rxkotlin.addTo
import app.util.bind
import app.util.localize
import app.common.live.EmptyText
import app.login.listener.LoginDirections
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import unnamed.SessionHolder

class ConfirmationCashOutAgentFragment : AbstractBaseFragment(),
    ResultCallBack, BiometricAthListener, BiometricCancelListener {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var  viewModel: CashOutViewModel

    /**
     * Holds the confirm-button subscription: cleared with the view so a recreated view does not
     * keep the old one, disposed with the fragment.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Lazily read from the fragment's arguments on first access.
     */
    private val cashOutArgs by navArgs<ConfirmationAgentFragmentArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_cash_out_agent_confirmation, container, false)

        // Copies the argument amount into the view model so it is set before any submit.
        viewModel.amount.value = cashOutArgs.amount
        // The displayed values come straight from the arguments and are not recomputed here.
        view.findViewById<AppCompatTextView>(R.id.mAmountValueCashOutTextAppCompatTextView).bind(cashOutArgs.amount )
        view.findViewById<AppCompatTextView>(R.id.mFeesValueCashOutTextAppCompatTextView).bind( cashOutArgs.fees )
        view.findViewById<AppCompatTextView>(R.id.mTotalAmountValueCashOutTextAppCompatTextView).bind( cashOutArgs.totalAmount )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RxBinding emits once per tap; return@subscribe below only ends handling of that tap.
        view.findViewById<AppCompatButton>(R.id.mConfirmCashOutAgentAppCompatButton).clicks().subscribe {

            // "0": customer profile, "1": merchant profile
            when(EmptyText.text){
                "0" -> {
                    // PIN is required unless biometric authentication is enabled for this device
                    if (SessionHolder.profileStore.customer?.pINAuthentic != false || !(SessionHolder.profileStore.customer?.deviceIDTrBioAuth == MyApp.androidId)) {
                        // PIN entry is taken when pINAuthentic is true or null, or when the stored
                        // biometric device ID differs from MyApp.androidId; for example,
                        // pINAuthentic false with a matching ID goes to biometrics instead.
                        val action =
                            ConfirmAgentToVerifyPinDirections.toVerifyPin(this)
                        this.findNavController().navigate(action)
                        return@subscribe
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // On API 28 and above the system prompt is used, with this fragment as
                        // both host and listener.
                        BiometricPromptUtility.instance.authenticate(this, this)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23–27 a separate biometric screen is opened; below API 23 a tap
                        // does nothing.
                        val action =
                            LoginDirections.toBiometricAuth(this, this)
                        this.findNavController().navigate(action)
                    }
                }
                "1" -> {
                    // PIN is required unless biometric authentication is enabled for this device
                    if (SessionHolder.profileStore.merchant?.pINAuthentic != false || !(SessionHolder.profileStore.merchant?.deviceIDTrBioAuth == MyApp.androidId)) {
                        // Same rule as the customer branch, read from the merchant profile; any
                        // other EmptyText.text value ignores the tap.
                        val action =
                            ConfirmAgentToVerifyPinDirections.toVerifyPin(this)
                        this.findNavController().navigate(action)
                        return@subscribe
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        BiometricPromptUtility.instance.authenticate(this, this)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val action =
                            LoginDirections.toBiometricAuth(this, this)
                        this.findNavController().navigate(action)
                    }
                }

            }
        }.addTo(compositeDisposable)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.cashOutAgentLiveData.observe(viewLifecycleOwner) { outcome ->
            if (outcome != null) {
                // The progress indicator shows only while the outcome is Empty; any other outcome
                // hides it.
                showProgress(outcome is CashOutResult.Outcome.Empty)
                when (outcome) {
                    is CashOutResult.Outcome.Success -> {
                        // The message is eDesc passed through localize with aDesc; it is null if
                        // any link in that chain is null.
                        showSuccessResponse(
                                { findNavController().popBackStack() },
                                outcome.response.a2AResponse?.header?.result?.eDesc?.localize(
                                    outcome.response.a2AResponse?.header?.result?.aDesc
                                )
                            )
                    }
                    is CashOutResult.Outcome.Failure -> {
                        // The error is handled by the base class, with a lambda that pops the back
                        // stack.
                        mapPayError(
                            { findNavController().popBackStack() },
                            outcome.throwable
                        )
                    }
                    else -> {}
                }
            }
        }
        // The second stream uses ReversalResult types but is handled in the same way as the first.
        viewModel.cashOutAgentMerchantLiveData.observe(viewLifecycleOwner) { outcome ->
            if (outcome != null) {
                showProgress(outcome is ReversalResult.Outcome.Empty)
                when (outcome) {
                    is ReversalResult.Outcome.Success -> {
                        showSuccessResponse(
                                { findNavController().popBackStack() },
                                outcome.response.a2AResponse?.header?.result?.eDesc?.localize(
                                    outcome.response.a2AResponse?.header?.result?.aDesc
                                )
                        )
                    }
                    is ReversalResult.Outcome.Failure -> {
                        mapPayError(
                                { findNavController().popBackStack() },
                            outcome.throwable
                        )
                    }
                    else -> {}
                }
            }
        }


    }

    /**
     * A non-null string is saved as the note and submitted; null does nothing.
     */
    override fun onResult(result: String?) {

        if (result != null) {
            viewModel.note.value = result
            viewModel.submitCashOut()
        }
    }

    /**
     * 0 sets isFeeIncluded and 1 sets isSaveChecked, and both then submit; other values are
     * ignored. Neither flag is reset to false here.
     */
    override fun onResult(result: Int) {
        when (result) {
            0 -> {
                viewModel.isFeeIncluded.value = true
                viewModel.submitCashOut()
            }
            1 -> {
                viewModel.isSaveChecked.value = true
                viewModel.submitCashOut()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model outlives view recreation and configuration
        // changes.
        viewModel = ViewModelProvider(this)[CashOutViewModel::class.java]
    }

    /**
     * Left empty, so cancelling biometrics leaves the screen unchanged.
     */
    override fun onCancel2() {

    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, lets the same container take new subscriptions when the view is
        // recreated.
        compositeDisposable.clear()
    }
}
