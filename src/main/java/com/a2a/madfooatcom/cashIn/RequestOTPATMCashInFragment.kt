/*
 * Shows the cash-in request screen and sends the cash-in request once the user has passed a PIN or
 * biometric check. On creation it gets a CashInViewModel and an AccountViewModel, both scoped to
 * this fragment, and starts loading accounts, which observers then draw into the view. Tapping the
 * button picks a PIN screen or biometric authentication from the session's customer profile and
 * this device's id. Those flows report back through the onResult callbacks, which set view-model
 * values and then call requestCashIn. The cashInResult LiveData then drives the progress
 * indicator, a success message, or an error action that goes home.
 */
package com.a2a.madfooatcom.cashIn

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener

import app.account.viewmodel2.AccountViewModel
import app.cashin.result.CashInResult
import app.cashin.ui.AccountObserver
import app.cashin.ui.ActionToCashOutPinDirections
import app.cashin.ui.AvailableBalanceObserver
import app.cashin.viewmodel.CashInViewModel
import app.login.listener.LoginDirections
import app.util.ViewUtils

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.fragment_request_o_t_p_a_t_m_cash_in.view.*

import unnamed.SessionHolder

class RequestOTPATMCashInFragment : AbstractBaseFragment(), ResultCallBack,
    BiometricAthListener, BiometricCancelListener {

    /**
     * Holds the button-click subscription. It is cleared when the view is destroyed, so each new
     * view subscribes again.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var viewModel: CashInViewModel
    private lateinit var viewModelAccount : AccountViewModel

    /**
     * A null amount is ignored. Otherwise the amount is stored in viewModel.amount before
     * requestCashIn, so the request can read it.
     */
    override fun onResult(amt: String?) {
        amt?.run {
            viewModel.amount.value = amt
            viewModel.requestCashIn()
        }
    }

    /**
     * Code 0 sets isEnabled and code 1 sets isCashIn, and each then requests the cash-in. Any
     * other code does nothing.
     */
    override fun onResult(s : Int) {
        when (s) {
            0 -> {
                viewModel.isEnabled.value = true
                viewModel.requestCashIn()
            }
            1 -> {
                viewModel.isCashIn.value = true
                viewModel.requestCashIn()
            }
        }
    }

    override fun onCancel2() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models belong to the fragment, not to its view, so they outlive view
        // recreation. loadAccounts therefore runs once per fragment creation, not once per view.
        viewModel = ViewModelProvider(this)[CashInViewModel::class.java]
        viewModelAccount = ViewModelProvider(this)[AccountViewModel::class.java]
        viewModelAccount.loadAccounts()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_request_o_t_p_a_t_m_cash_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // and never update a stale view.
        viewModelAccount.accountResult.observe(viewLifecycleOwner, AccountObserver(this, view))
        viewModelAccount.accountCount.observe(viewLifecycleOwner, AvailableBalanceObserver(this, view ))

        view.run {
            mRequestOneTimePasswordATMAppCompatButton.clicks().subscribe {
                val directions: ActionToCashOutPinDirections
                val pin = SessionHolder.profileStore.custProfile
                // Only an explicit "false" skips the PIN screen
                if (pin?.pINAuthentic != false) {
                    directions = ActionToCashOutPinDirections(this@RequestOTPATMCashInFragment)
                    findNavController().navigate(directions)
                } else if (SessionHolder.profileStore.custProfile?.deviceIDTrBioAuth == MyApp.androidId) {
                    // API 28 and above shows the prompt in place. API 23 to 27 navigates to a
                    // biometric screen instead. Below API 23 the click does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        BiometricPromptUtility.instance.authenticate(
                            this@RequestOTPATMCashInFragment,
                            this@RequestOTPATMCashInFragment
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val toBiometricAuth = LoginDirections.toBiometricAuth(
                            this@RequestOTPATMCashInFragment,
                            this@RequestOTPATMCashInFragment
                        )
                        findNavController().navigate(toBiometricAuth)

                    }
                } else {
                    directions = ActionToCashOutPinDirections(this@RequestOTPATMCashInFragment)
                    findNavController().navigate(directions)
                }



            }.addTo(disposables)
        }
        viewModel.cashInResult.observe(viewLifecycleOwner, Observer { cashInResult ->
            if (cashInResult != null) {
                // The progress indicator is shown only for Loading. Success or Failure hides it.
                showProgress(cashInResult == CashInResult.Outcome.Loading)

                // On Failure, mapPayError gets the throwable and a lambda that navigates to home.
                when (cashInResult) {
                    is CashInResult.Outcome.Success -> {
                        val successFN = View.OnClickListener {
                        }
                        // The message is built only when the response header's result has an
                        // eDesc, which is formatted together with aDesc. If any link in that chain
                        // is null, msg is null.
                        val msg = cashInResult.response.a2AResponse?.header?.result?.let { result ->
                            val desc: String? = result.eDesc
                            desc?.let { vUtil ->
                                ViewUtils.formatError(vUtil, result.aDesc)
                            }
                        }
                        showSuccessResponse(
                            successFN,
                            msg
                        )
                    }
                    is CashInResult.Outcome.Failure -> mapPayError(
                        { findNavController().navigate(R.id.home) }, cashInResult.throwable
                    )
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * clear() disposes the click subscription of the destroyed view but keeps the container usable
     * for the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()

    }

    companion object {
        /** The accounts' view model, for the Java observers of this screen. */
        @JvmStatic
        fun getViewModelAccount(fragment: RequestOTPATMCashInFragment) = fragment.viewModelAccount
    }
}
