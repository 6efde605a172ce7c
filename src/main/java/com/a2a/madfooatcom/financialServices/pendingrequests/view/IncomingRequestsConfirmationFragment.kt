/*
 * Shows the details of an incoming payment request, taken from the navigation arguments, and lets
 * the user approve it. Tapping confirm runs checkAuth, which opens either a biometric prompt or a
 * PIN screen with this fragment as the listener. Those screens call back into one of the onResult
 * overloads, which set the view model's pin and loading fields and then call approvePayment. The
 * view model's approvalResult is observed to show progress and then a success or error message,
 * both of which pop back. The view model is created in onCreate, so it exists before the view or
 * any callback uses it.
 */
package com.a2a.madfooatcom.financialServices.pendingrequests.view

import android.os.Build
import android.os.Bundle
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
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import app.common.live.FeatureFlags
import app.pending.mapping.TransactionResults.ResultBase.Empty
import app.pending.mapping.TransactionResults.ResultBase.Failure
import app.pending.mapping.TransactionResults.ResultBase.Success
import app.pending.ui.IncomingRequestsConfirmationFragmentArgs
import app.payment.livedata.PendingRequestViewModel
import app.login.listener.LoginDirections
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import app.util.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import kotlinx.android.synthetic.main.fragment_incoming_requests_confirmation.view.*
import unnamed.SessionHolder

class IncomingRequestsConfirmationFragment : AbstractBaseFragment(), ResultCallBack,
    BiometricAthListener,
    BiometricCancelListener {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PendingRequestViewModel

    /**
     * Lazily reads the fragment arguments on first access; navArgs throws if the fragment has no
     * arguments.
     */
    val args by
    navArgs<IncomingRequestsConfirmationFragmentArgs>()

    // Uses biometrics when they are enabled for this device, otherwise asks for the PIN.
    private fun checkAuth() {
        val fragment = this
        val profile = SessionHolder.EMPTY.profileStore.custProfile;
        // Only the API 23–27 biometric branch leaves a non-null direction. Every other branch
        // navigates or returns itself. A null pINAuthentic is not equal to false, so it takes the
        // PIN route.
        val direction: NavDirections? =

            if (profile?.pINAuthentic == false) {
                if (SessionHolder.EMPTY.profileStore.custProfile?.deviceIDTrBioAuth == MyApp.androidId) {
                    when {
                        // On API 28 and up the prompt utility reports back through
                        // BiometricAthListener, so nothing is navigated here.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                            val biometricPromptUtility = BiometricPromptUtility
                                .instance
                            val biometricAthListener: BiometricAthListener = fragment
                            biometricPromptUtility.authenticate(
                                fragment,
                                biometricAthListener
                            )
                            return
                        }
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            LoginDirections.toBiometricAuth(
                                fragment, fragment
                            )
                        }
                        else -> return
                    }

                } else {
                    fragment.findNavController().navigate(LoginDirections.toResultPin(fragment))
                    return
                }

            } else {
                fragment.findNavController().navigate(LoginDirections.toResultPin(fragment))
                return
            }

        direction?.let {
            fragment.findNavController().run { navigate(direction) }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(PendingRequestViewModel::class.java)



    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_incoming_requests_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is read only so that the subscription counts as used.
        view.mConfirmAppCompatButton.clicks().subscribe {

            checkAuth()

        }.isDisposed

        view.mFromAccountValueTextAppCompatTextView.text =
            SessionHolder.EMPTY.profileStore.custProfile?.accountSelect?.aliasValue

        // Fees are passed as an empty string, so this field shows whatever setAmount renders for
        // empty input.
        ViewUtils.setAmount(view.mFeesValueTextAppCompatTextView, "")

        view.mSenderValueTextAppCompatTextView.text = args.transactionData.sender
        view.mBeneficiarNameValueTextAppCompatTextView.text = args.transactionData.beneficiaryName



        // Stays null when the profile or its bank list is null, which leaves the provider text
        // null.
        var bankList: ArrayList<BaseLookup?>? = null
        SessionHolder.EMPTY.profileStore.custProfile?.bankList?.let { bank ->

            bankList = java.util.ArrayList()
            // Keeps every bank whose code equals the request's bankCode, but only the first match
            // is displayed. If that bank has no eDesc, the provider text is null.
            bank.forEach {
                if (args.transactionData.bankCode == it?.code) {
                    bankList!!.add(it)
                }
            }

        }
        view.mProviderValueTextAppCompatTextView.text =
            bankList?.firstOrNull()?.let { bank ->
                bank.eDesc?.let { ViewUtils.localizedDesc(it, bank.aDesc) }
            }

        view.mPurposeValueTextAppCompatTextView.text = "------"


        val epochDate = args.transactionData.dateTime ?: ""

        // A null dateTime yields an empty date. The time line below still calls parseDate, with
        // the empty epochDate.
        view.mDateValueTextAppCompatTextView.text =
            args.transactionData.dateTime?.let {
                ViewUtils.parseDate(
                    it
                )
            }?.let { ViewUtils.formatDate(it) } ?: ""

        view.mTimeValueTextAppCompatTextView.text =
            ViewUtils.formatTime(
                ViewUtils.parseDate(
                    epochDate
                )
            )

        // Amount and total both show the request amount, because no fee is added.
        ViewUtils.setAmount(view.mAmountValueTextAppCompatTextView, args.transactionData.amount ?: "")
        ViewUtils.setAmount(
            view.mTotalAmountValueTextAppCompatTextView,
            args.transactionData.amount ?: ""
        )


        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added if the view is recreated.
        viewModel.approvalResult.observe(viewLifecycleOwner, Observer { result ->

            showProgress(result == Empty)

            when (result) {
                is Success -> {
                    // Sets the shared flag on a successful approval.
                    FeatureFlags.enabled = true
                    // The message comes from the response header's localized description and is
                    // null when eDesc is missing. Dismissing it pops this screen.
                    showSuccessResponse(
                        { findNavController().popBackStack() },
                        result.response.a2AResponse?.header?.result?.eDesc?.let {
                            ViewUtils.localizedDesc(
                                it,
                                result.response.a2AResponse?.header?.result?.aDesc
                            )
                        }
                    )

                }
                is Failure -> {
                    mapPayError(
                        { findNavController().popBackStack() },
                        result.throwable
                    )
                }
                else -> Unit
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCancel2() {

    }

    /**
     * PIN path: stores the entered PIN and clears both loading flags before approving. A null
     * transactionId or amount is sent as an empty string.
     */
    override fun onResult(pin: String?) {
        viewModel.pin.value = pin
        viewModel.loadingPin.value = null
        viewModel.loadingTouchId.value = null
        viewModel.approvePayment(
            args.transactionData.transactionId ?: "",
            args.transactionData.amount ?: ""
        )
    }

    /**
     * Biometric path: mode 0 marks loadingTouchId and mode 1 marks loadingPin. In both cases the
     * other two fields are cleared before the same approvePayment call. Any other mode does
     * nothing.
     */
    override fun onResult(mode: Int) {
        when (mode) {
            0 -> {
                viewModel.loadingTouchId.value = true
                viewModel.loadingPin.value = null
                viewModel.pin.value = null

                viewModel.approvePayment(
                    args.transactionData.transactionId ?: "",
                    args.transactionData.amount ?: ""
                )
            }
            1 -> {
                viewModel.loadingPin.value = true
                viewModel.pin.value = null
                viewModel.loadingTouchId.value = null
                viewModel.approvePayment(
                    args.transactionData.transactionId ?: "",
                    args.transactionData.amount ?: ""
                )
            }
        }

    }

}
