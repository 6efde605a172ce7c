/*
 * Confirms an ATM cash-out and sends the user through PIN or biometric verification before the
 * request goes out. A click on the confirm button picks the merchant or customer profile from
 * EmptyText.text, then opens the PIN screen, a biometric screen or the system biometric prompt,
 * passing this fragment as the callback. The onResult callbacks write flags or remarks into the
 * shared AtmCashOutViewModel and then call requestCashOut. Two observers on that view model show
 * progress, a success message or an error for the ATM and merchant results. The view model is
 * created in onCreate, so it exists before the view and any callback use it.
 */
package com.a2a.madfooatcom.cashOut.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.cashout.navigation.AgentConfirmationBackClickListener
import app.cashout.navigation.AtmConfirmationBackClickListener
import app.cashout.navigation.ConfirmAtmToVerifyPinDirections
import app.cashout.navigation.NoOpClickListener
import app.cashout.navigation.NoOpViewClickListener
import app.cashout.result.ConfirmResult
import app.cashout.result.PaymentResult
import app.cashout.viewmodel.AtmCashOutViewModel
import app.common.live.EmptyText
import app.login.listener.LoginDirections
import app.util.AdjustTracker
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo as bind
import app.util.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_confirmation_cash_out_a_t_m.view.*
import unnamed.SessionHolder

/**
 * Implements the result, biometric and cancel callbacks so that the navigation directions and
 * BiometricPromptUtility can take this fragment as their listener.
 */
class ConfirmationCashOutATMFragment : AbstractBaseFragment(),
        ResultCallBack,
        BiometricAthListener ,
        BiometricCancelListener {

    /**
     * Holds the button-click subscription. It is cleared in onDestroyView and disposed for good in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    lateinit var viewModel: AtmCashOutViewModel

    /**
     * Only positions 0 and 1 set a flag and send the request. Any other position, such as 2,
     * returns without calling requestCashOut.
     */
    override fun onResult(positionClick : Int) {
        when(positionClick){
            0 -> viewModel.flagTwo.value = true
            1 -> viewModel.flagOne.value = true
            else -> return
        }
        // The flag is set first so that requestCashOut sees the new value.
        viewModel.requestCashOut()
    }


    /**
     * A null remark is ignored, so nothing is sent. A non-null remark, even an empty one, is
     * stored and then the request is sent.
     */
    override fun onResult(remarks: String?) {
        if (remarks != null) {
            viewModel.remarks.value = remarks
            viewModel.requestCashOut()
        }
    }

    /**
     * Cancelling the biometric flow changes no state and sends no request.
     */
    override fun onCancel2() {
        // Nothing
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirmation_cash_out_a_t_m, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdjustTracker.trackEvent("pdbc1d")
        // RxBinding emits one event per click. Each event runs the whole check again, so a changed
        // profile or device id is picked up on the next click.
        view.mConfirmATMCashOutAppCompatButton.clicks()
                .subscribe {
                    // "1": merchant profile, "0": customer profile
                    when(EmptyText.text) {
                        "1" -> {
                            // The test is "!= false", so a null merchant or a null pINAuthentic
                            // also leads to the PIN screen. Biometrics stay possible only when the
                            // flag is explicitly false.
                            if (SessionHolder.profileStore.merchant?.pINAuthentic != false) {
                                findNavController().navigate(ConfirmAtmToVerifyPinDirections.toVerifyPin(this))
                                return@subscribe
                            }
                            // Biometrics are offered only when the device id stored on the profile
                            // equals MyApp.androidId. Otherwise the user enters a PIN.
                            if (SessionHolder.profileStore.merchant?.deviceIDTrBioAuth != MyApp.androidId) {
                                findNavController().navigate(ConfirmAtmToVerifyPinDirections.toVerifyPin(this))
                                return@subscribe
                            }

                            // Below Android 9 this branch always returns. On API 23 to 27 it opens
                            // the in-app biometric screen. Below API 23 the click does nothing.
                            // For example, with pINAuthentic false, a matching device id and API
                            // 26, the biometric screen opens. On API 28 or higher control falls
                            // through to the system prompt.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    findNavController().navigate(LoginDirections.toBiometricAuth(this, this))
                                }

                                return@subscribe
                            }
                        }
                        "0" -> {
                            // Same checks as the merchant branch, but read from the customer
                            // profile.
                            if (SessionHolder.profileStore.customer?.pINAuthentic != false) {
                                findNavController().navigate(ConfirmAtmToVerifyPinDirections.toVerifyPin(this))
                                return@subscribe
                            }
                            if (SessionHolder.profileStore.customer?.deviceIDTrBioAuth != MyApp.androidId) {
                                findNavController().navigate(ConfirmAtmToVerifyPinDirections.toVerifyPin(this))
                                return@subscribe
                            }

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    findNavController().navigate(LoginDirections.toBiometricAuth(this, this))
                                }

                                return@subscribe
                            }
                        }
                        else -> return@subscribe
                    }

                    //if the OS is Android 9 or higher
                    BiometricPromptUtility.instance.authenticate(this, this)

                }
                .bind(disposables)


        // Progress shows only while the outcome is Empty. On success, the message comes from eDesc
        // and aDesc through ViewUtils.formatMessage, and it is null when eDesc, the result or the
        // header is missing. On failure, mapPayError handles the error with a no-op click
        // listener.
        viewModel.cashOutATMResult.observe(
                viewLifecycleOwner,
                Observer { outcome ->
                    if (outcome != null) {
                        showProgress(outcome == PaymentResult.Outcome.Empty)
                        when (outcome) {
                            is PaymentResult.Outcome.Success -> {
                                showSuccessResponse(
                                        AtmConfirmationBackClickListener(AtmConfirmationHandler(this)),
                                        outcome.response.a2AResponse?.header?.result?.run {
                                            eDesc?.let {
                                                ViewUtils.formatMessage(
                                                        it,
                                                        aDesc
                                                )
                                            }
                                        }

                                )
                            }
                            is PaymentResult.Outcome.Failure ->
                                mapPayError(NoOpClickListener.INSTANCE, outcome.throwable)
                            // Nothing to do here, because showProgress above already handled
                            // Empty.
                            PaymentResult.Outcome.Empty -> {
                            }
                        }
                    }
                }
        )

        // Mirrors the ATM observer for the merchant result. It uses the agent back-click handler
        // on success and the view-based no-op listener on failure.
        viewModel.merchantCashOutResult.observe(
            viewLifecycleOwner,
            Observer { outcome ->
                if (outcome != null) {
                    showProgress(outcome == ConfirmResult.Outcome.Empty)
                    when (outcome) {
                        is ConfirmResult.Outcome.Success -> {
                            showSuccessResponse(
                                AgentConfirmationBackClickListener(AgentConfirmationHandler(this)),
                                outcome.response.a2AResponse?.header?.result?.run {
                                    eDesc?.let {
                                        ViewUtils.formatMessage(
                                            it,
                                            aDesc
                                        )
                                    }
                                }

                            )
                        }
                        is ConfirmResult.Outcome.Failure ->
                            mapPayError(NoOpViewClickListener.INSTANCE, outcome.throwable)
                        ConfirmResult.Outcome.Empty -> {
                        }
                    }
                }
            }
        )


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives view recreation along with its
        // flags and remarks.
        viewModel = ViewModelProvider(this).get(AtmCashOutViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the click subscriptions of this view. onViewCreated adds new ones for the next view.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, the composite can no longer hold subscriptions. This is why clear, not
        // dispose, is used in onDestroyView.
        disposables.dispose()
    }
}
