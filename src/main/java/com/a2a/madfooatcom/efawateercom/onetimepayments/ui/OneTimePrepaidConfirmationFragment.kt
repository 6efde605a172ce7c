/*
 * Shows the details of a one-time prepaid payment taken from the navigation arguments and, when
 * the pay button is pressed, chooses how the user confirms it: a PIN screen, the system biometric
 * prompt, or a biometric screen on older Android versions. Each confirmation route reports back
 * through one of the two onResult overloads. Both call confirmPrepaidPayment with the same payment
 * arguments, varying only the PIN, fingerprint and online flags. The fragment then observes the
 * view model's payment event to toggle progress and to show success or map the error. The view
 * model must exist from onCreate, before the view is built or any result arrives.
 */
package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import app.billing.state.PaymentStates
import app.billing.viewmodel.PrepaidPayViewModel
import app.common.live.EmptyText
import app.common.live.FeatureFlags
import app.mimevo.navigation.OneTimePrepaidConfirmationDirections
import app.mimevo.navigation.OneTimePrepaidConfirmationFragmentArgs
import app.mimevo.navigation.PaymentErrorType
import app.mimevo.navigation.PrepaidSuccessCallback
import app.login.listener.LoginDirections
import com.jakewharton.rxbinding3.view.clicks
import app.util.bindText
import app.util.joinLabel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_one_time_prepaid_confirmation.view.*
import unnamed.SessionHolder
import java.math.BigDecimal
import java.math.RoundingMode

class OneTimePrepaidConfirmationFragment : AbstractBaseFragment(),
    ResultCallBack,
    BiometricAthListener,
    BiometricCancelListener {

    /** What the success dialog's button needs to leave the payment: the screen it was shown on. */
    class PrepaidConfirmationFragmentListener(@JvmField val fragment: androidx.fragment.app.Fragment)
    private lateinit var viewModel: PrepaidPayViewModel
    /**
     * Read lazily from the fragment's arguments, so it is only valid once the fragment has been
     * created with them.
     */
    private val args: OneTimePrepaidConfirmationFragmentArgs by navArgs()
    /**
     * Holds the pay-button click subscription, which is tied to the view rather than to the
     * fragment.
     */
    private val disposables = CompositeDisposable()

    /**
     * PIN route: a null or empty PIN is ignored, so no request is sent. Otherwise the PIN is sent
     * with both fingerprint and online flags off.
     */
    override fun onResult(value: String?) {
        if (!value.isNullOrEmpty()) {
            viewModel.confirmPrepaidPayment(
                prepaidInquiryResponse = args.prepaidInquiry,
                denomination = args.denomination,
                contactNumber = args.contactNumber,
                userPin = value,
                fingerPrintSign = false,
                onOffLine = false
            )
        }
    }

    /**
     * Non-PIN route: 0 sends no PIN with onOffLine set, 1 sends no PIN with fingerprintSign set.
     * Any other code is ignored.
     */
    override fun onResult(value: Int) {
        when (value) {
            0 -> {
                viewModel.confirmPrepaidPayment(
                    prepaidInquiryResponse = args.prepaidInquiry,
                    denomination = args.denomination,
                    contactNumber = args.contactNumber,
                    userPin = null,
                    fingerPrintSign = false,
                    onOffLine = true
                )
            }
            1 -> {
                viewModel.confirmPrepaidPayment(
                    prepaidInquiryResponse = args.prepaidInquiry,
                    denomination = args.denomination,
                    contactNumber = args.contactNumber,
                    userPin = null,
                    fingerPrintSign = true,
                    onOffLine = false
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_one_time_prepaid_confirmation,
            container,
            false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty contact number is shown as "---" so the row never looks blank.
        view.mContactNumberAppCompatTextView.text =
            if (args.contactNumber.isEmpty()) "---" else args.contactNumber
        // Label text is the title joined with its subtitle. If the title is null, the safe call
        // yields null and the view gets null text.
        view.mBillerNameAppCompatTextView.text =
            args.biller.title?.joinLabel(args.biller.subtitle)
        view.mServiceTypeAppCompatTextView.text =
            args.billerSrvType.title?.joinLabel(args.billerSrvType.subtitle)
        view.mBillerCategoryAppCompatTextView.text =
            args.category.title?.joinLabel(
                args
                    .category
                    .subtitle
            )
        // Without a reference number, both the value and its title are hidden rather than left
        // empty.
        if (!args.prepaidInquiry.referenceNumber.isNullOrEmpty()) {
            view.mReferenceNumberTextView.text = args.prepaidInquiry.referenceNumber
        } else {
            view.mReferenceNumberTextView.visibility = View.GONE
            view.mReferenceNumberTitleTextView.visibility = View.GONE
        }
        // Amount due is denomination plus fee. fee!! throws if the fee is null, and amountDus!! on
        // the next statement throws if the denomination is null.
        val amountDus = args.prepaidInquiry.denomination?.plus(args.prepaidInquiry.fee!!)

        // Going through the string form gives the BigDecimal the printed digits. setScale(3,
        // HALF_EVEN) then pads or rounds to three places, so 5.25 shows as "5.250" and 1.0005 as
        // "1.000", with ties going to the even digit.
        view.mAmountDuaTextView.bindText(
            BigDecimal(amountDus!!.toString()).setScale(3, RoundingMode.HALF_EVEN).toString()
        )

        view.mAmountToPayTextView.bindText(
            BigDecimal(amountDus.toString()).setScale(3, RoundingMode.HALF_EVEN).toString()
        )

        view.mEfawateercomFeeTextView.bindText(args.prepaidInquiry.fee.toString())

        view.mWalletFeesTextView.bindText(args.prepaidInquiry.walletFees.toString())
        // The total adds wallet fees instead of the Efawateercom fee. The earlier amountDus!! has
        // already ensured the denomination is non-null here. For example, denomination 10 with
        // walletFees 0.5 shows "10.500".
        val totalAmount = args.prepaidInquiry.denomination?.plus(args.prepaidInquiry.walletFees!!)
        val bigDecimal = totalAmount?.let {
            BigDecimal(it.toString()).setScale(3, RoundingMode.HALF_EVEN)
        }
        view.mTotalAmountOneTimeTextView.bindText(
            bigDecimal.toString()
        )

        disposables.add(
            view.mPayPrePaidButton.clicks()
                .subscribe {
                    // "0" uses the customer profile, "1" the merchant profile
                    when (EmptyText.text) {
                        "0" -> {
                            // A null profile or null flag counts as "PIN required", because only
                            // an explicit false skips to biometrics. The PIN screen is handed this
                            // fragment and answers through onResult(String?).
                            if (SessionHolder.profileStore.custProfile?.pINAuthentic != false) {
                                val direction =
                                    OneTimePrepaidConfirmationDirections
                                        .toVerificationPinAction(this)
                                findNavController().navigate(direction)
                                return@subscribe
                            }
                            // Biometrics are used only when the device recorded for biometric
                            // payment matches this device's Android id. Any other device falls
                            // back to the PIN.
                            if (SessionHolder.profileStore.custProfile?.deviceIDTrBioAuth != MyApp.androidId) {
                                val direction =
                                    OneTimePrepaidConfirmationDirections
                                        .toVerificationPinAction(this)
                                findNavController().navigate(direction)
                                return@subscribe
                            }
                            // On P and above the system prompt is used with this fragment as its
                            // listener. M to O uses a separate biometric screen instead. Below M
                            // nothing happens on the press.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                BiometricPromptUtility.instance
                                    .authenticate(this, this)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val direction = LoginDirections.toBiometricAuth(this, this)
                                findNavController().navigate(direction)
                            }
                        }
                        "1" -> {
                            // Same decision order as the customer branch, applied to the merchant
                            // profile.
                            if (SessionHolder.profileStore.merchantProfile?.pINAuthentic != false) {
                                val direction =
                                    OneTimePrepaidConfirmationDirections
                                        .toVerificationPinAction(this)
                                findNavController().navigate(direction)
                                return@subscribe
                            }
                            if (SessionHolder.profileStore.merchantProfile?.deviceIDTrBioAuth != MyApp.androidId) {
                                val direction =
                                    OneTimePrepaidConfirmationDirections
                                        .toVerificationPinAction(this)
                                findNavController().navigate(direction)
                                return@subscribe
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                BiometricPromptUtility.instance
                                    .authenticate(this, this)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val direction = LoginDirections.toBiometricAuth(this, this)
                                findNavController().navigate(direction)
                            }
                        }
                    }
                })

        viewModel
            .payLiveEvent
            .observe(viewLifecycleOwner, Observer { state: PaymentStates.Outcome? ->
                if (state != null) {
                    // The progress indicator is shown only while the outcome is Idle and hidden
                    // for every other state.
                    showProgress(state == PaymentStates.Outcome.Idle)
                    when (state) {
                        is PaymentStates.Outcome.Success -> {
                            // Set before the success dialog is shown, so anything reading the flag
                            // afterwards sees it enabled.
                            FeatureFlags.enabled = true
                            // The message is the English description joined with the Arabic one.
                            // It is null if any link from response to header result is missing.
                            // The listener carries this fragment so the dialog's button can leave
                            // the payment.
                            showSuccessResponse(PrepaidSuccessCallback(PrepaidConfirmationFragmentListener(this)),
                                state
                                    .response
                                    .a2aResponse
                                    ?.header
                                    ?.result
                                    ?.run { eDesc?.joinLabel(aDesc) })
                        }
                        is PaymentStates.Outcome.Failure -> {
                            // Every failure is mapped as the generic payment error type, whatever
                            // the throwable is.
                            mapPayError(PaymentErrorType.generic, state.throwable)
                        }
                    }
                }
            })
    }

    /**
     * Cancelling the biometric prompt leaves the screen as it is, and no payment request is made.
     */
    override fun onCancel2() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated, so the lateinit is set before the observer is
        // attached and before any onResult callback uses it. The provider scopes it to this
        // fragment.
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory)
            .get(PrepaidPayViewModel::class.java)
    }

    override fun onDestroyView() {
        // clear() disposes the click subscription but keeps the composite usable, so a recreated
        // view can add a new subscription.
        disposables.clear()
        super.onDestroyView()
    }
}
