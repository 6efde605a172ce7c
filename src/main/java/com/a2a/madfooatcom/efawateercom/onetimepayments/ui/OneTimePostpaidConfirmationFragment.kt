/*
 * Shows a confirmation screen for a one-time postpaid bill payment, filled from navigation
 * arguments, and pays the bill once the user has passed PIN or biometric authentication. onCreate
 * gets the view model, and onViewCreated fills the labels and works out the amounts. It also wires
 * the pay button to pick an authentication route from EmptyText.text and the session profile's
 * flags. The PIN screen and the biometric paths get this fragment as their callback and report
 * back through the two onResult overloads, which both call payPostpaidBill. paymentLiveData then
 * drives the progress indicator, the success dialog or the error mapping.
 */
package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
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
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import app.util.ViewUtils
import unnamed.SessionHolder
import app.billing.state.InquiryStates
import app.mimevo.navigation.PinResultDirections
import app.mimevo.navigation.PostpaidConfirmationArgs
import app.mimevo.navigation.PostpaidConfirmationBackListener
import app.mimevo.navigation.PostpaidConfirmationNoOpListener
import app.billing.viewmodel.PostpaidPaymentViewModel
import app.common.live.EmptyText
import app.common.live.FeatureFlags
import app.login.listener.LoginDirections
import java.math.BigDecimal
import java.math.RoundingMode

class OneTimePostpaidConfirmationFragment : AbstractBaseFragment(), ResultCallBack,
    BiometricAthListener, BiometricCancelListener {
    /**
     * Lazily read from the fragment arguments, so it is only valid once the navigation component
     * has supplied them. It carries the inquiry, biller, service type, category, reference and
     * contact number.
     */
    private val args by navArgs<PostpaidConfirmationArgs>()

    /** What the success dialog's button needs to leave the payment: the screen it was shown on. */
    class PostpaidConfirmationFragmentListener(@JvmField val fragment: androidx.fragment.app.Fragment)

    /**
     * Assigned in onCreate, which runs before onViewCreated observes paymentLiveData, so the
     * observer never sees it uninitialised.
     */
    private lateinit var viewModel: PostpaidPaymentViewModel

    /**
     * Holds the pay-button click subscription so that it can be dropped together with the view.
     */
    private val disposables = CompositeDisposable()

    /*Result call back pin auth*/
    override fun onResult(value: String?) {
        // A null or empty PIN starts no payment. Otherwise the PIN is sent with both trailing
        // flags false.
        if (!value.isNullOrEmpty())
            viewModel.payPostpaidBill(
                args.postpaidInquiry,
                args.enm,
                args.referenceNumber,
                args.contactNumber,
                value,
                false,
                false
            )

    }

    /**
     * No PIN is sent here. Request code 0 sets the last flag, code 1 sets the one before it, and
     * any other code is ignored.
     */
    override fun onResult(requestCode: Int) {
        if (requestCode == 0) {
            viewModel.payPostpaidBill(
                args.postpaidInquiry,
                args.enm,
                args.referenceNumber,
                args.contactNumber,
                null,
                false,
                true
            )

        } else if (requestCode == 1) {
            viewModel.payPostpaidBill(
                args.postpaidInquiry,
                args.enm,
                args.referenceNumber,
                args.contactNumber,
                null,
                true,
                false
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_one_time_postpaid_confirmation,
        container,
        false
    )

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*Mapping data*/
        view.findViewById<AppCompatTextView>(R.id.mContactNumberTextInputLayout).apply {
            // An empty contact number is displayed as "---" rather than a blank field.
            text = args.contactNumber.ifEmpty { "---" }
        }

        view.findViewById<AppCompatTextView>(R.id.mBillerNameAppCompatTextView).apply {
            // If nameEn is null the label gets null text. nameAr is only used through
            // ViewUtils.localized.
            text = args.enm.nameEn?.let {
                ViewUtils.localized(
                    it,
                    args.enm.nameAr
                )
            }
        }

        view.findViewById<AppCompatTextView>(R.id.mServiceTypeAppCompatTextView).apply {
            text = args.billerSrvType.nameEn?.let {
                ViewUtils.localized(
                    it,
                    args.billerSrvType.nameAr
                )
            }
        }

        view.findViewById<AppCompatTextView>(R.id.mBillerCategoryAppCompatTextView).apply {
            text = ViewUtils.localized(
                args.category.nameEn,
                args.category.nameAr
            )
        }

        view.findViewById<AppCompatTextView>(R.id.mReferenceNumberTextView).apply {
            text = args.postpaidInquiry.billingNumber
        }

        // The amount due is dueAmount minus feesAmount, and either being null throws here.
        // Example: due 10.5 and fees 0.5 give 10.0, shown as "10.000" after scale 3 with
        // HALF_EVEN.
        val tot = args.postpaidInquiry.dueAmount?.minus(args.postpaidInquiry.feesAmount!!)!!
        val totRounded = BigDecimal("$tot").setScale(3, RoundingMode.HALF_EVEN)
        view.findViewById<AppCompatTextView>(R.id.mAmountDuaTextView).apply {
            ViewUtils.setAmountText(this, "$totRounded")
        }
        // A nonzero paidAmount, and also a null one, takes this branch. A paidAmount of exactly
        // 0.0 falls back to the due amount.
        if (args.postpaidInquiry.paidAmount != 0.0) {
            view.findViewById<AppCompatTextView>(R.id.mAmountToPayTextView).apply {

                ViewUtils.setAmountText(this, "${args.postpaidInquiry.paidAmount}")

            }


            view.findViewById<AppCompatTextView>(R.id.mTotalAmountTextView).apply {
                // Total is paid plus fees plus wallet fees. Example: 5.0 + 0.5 + 0.25 = 5.75,
                // shown as "5.750".
                val total = args.postpaidInquiry.paidAmount?.plus(args.postpaidInquiry.feesAmount!!)?.plus(args.postpaidInquiry.walletFees!!)
                val totalRound = total?.let { BigDecimal("$it").setScale(3, RoundingMode.HALF_EVEN) }
                ViewUtils.setAmountText(this, "$totalRound")

            }

        } else {
            view.findViewById<AppCompatTextView>(R.id.mTotalAmountTextView).apply {
                // Here feesAmount is not added again. The amount to pay is due minus fees, so
                // to-pay plus fees plus wallet fees equals this total. Example: due 10.5, fees 0.5
                // and wallet 0.25 give to-pay 10.0 and total 10.75.
                val total = args.postpaidInquiry.dueAmount?.plus(args.postpaidInquiry.walletFees!!)
                val totalRound = total?.let { BigDecimal("$it").setScale(3, RoundingMode.HALF_EVEN) }
                ViewUtils.setAmountText(this, "$totalRound")
            }

            view.findViewById<AppCompatTextView>(R.id.mAmountToPayTextView).apply {

                // Unlike the other amounts, this one is passed as the raw Double string without
                // rounding to three places.
                ViewUtils.setAmountText(this, "${args.postpaidInquiry.dueAmount?.minus(args.postpaidInquiry.feesAmount!!)}")

            }

        }
        view.findViewById<AppCompatTextView>(R.id.mEfawateercomFeeTextView).apply {
            ViewUtils.setAmountText(this, "${args.postpaidInquiry.feesAmount}")
        }
        view.findViewById<AppCompatTextView>(R.id.mWalletFeesTextView).apply {
            ViewUtils.setAmountText(this, "${args.postpaidInquiry.walletFees}")
        }
        view.findViewById<AppCompatButton>(R.id.mPostPrePaidButton)
            .clicks()
            .subscribe {
                // "0" reads the customer profile and "1" the merchant profile. Any other value
                // makes the click do nothing.
                val emptyBalance = EmptyText.text
                // "0": customer profile, "1": merchant profile
                when (emptyBalance) {
                    "0" -> {
                        // PIN is used unless biometric authentication is set up for this device
                        if (SessionHolder.profiles.custProfile?.pINAuthentic != false) {
                            findNavController().navigate(
                                PinResultDirections.actionToVerificationPin(this)
                            )
                        } else if (SessionHolder.profiles.custProfile?.deviceIDTrBioAuth == MyApp.androidId) {
                            // Biometrics are used only when the stored device id equals
                            // MyApp.androidId. API 28+ uses the system prompt, API 23–27 navigates
                            // to the biometric screen, and older devices get no action.
                            when {

                                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                                    BiometricPromptUtility.instance.authenticate(this, this)
                                }
                                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                                    findNavController().navigate(
                                        LoginDirections.toBiometricAuth(this, this)
                                    )
                                }
                            }
                        } else {
                            // The device id does not match, so the PIN is required instead.
                            findNavController().navigate(
                                PinResultDirections.actionToVerificationPin(this)
                            )
                        }
                    }
                    "1" -> {
                        // Same rules as the customer case: a null profile or a null PIN flag also
                        // leads to the PIN screen.
                        if (SessionHolder.profiles.merchantCustProfile?.pINAuthentic != false) {
                            findNavController().navigate(
                                PinResultDirections.actionToVerificationPin(this)
                            )
                        } else if (SessionHolder.profiles.merchantCustProfile?.deviceIDTrBioAuth == MyApp.androidId) {

                            when {

                                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                                    BiometricPromptUtility.instance.authenticate(this, this)
                                }
                                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                                    findNavController().navigate(
                                        LoginDirections.toBiometricAuth(this, this)
                                    )
                                }
                            }

                        } else {
                            findNavController().navigate(
                                PinResultDirections.actionToVerificationPin(this)
                            )
                        }
                    }
                }

            }
            .also { disposables.add(it) }
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed, even though
        // the view model outlives it.
        viewModel.paymentLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Progress is visible only while the state is Idle and hidden for every other
                // outcome.
                showProgress(it == InquiryStates.Outcome.Idle)
                when (it) {
                    is InquiryStates.Outcome.Success -> {
                        // Set before the success dialog is shown.
                        FeatureFlags.enabled = true
                        // The message is the English result description localized with the Arabic
                        // one. It is null if any link in the response header chain or eDesc is
                        // null. The back listener wraps this fragment so that the dialog's button
                        // can leave the screen.
                        showSuccessResponse(
                            PostpaidConfirmationBackListener(PostpaidConfirmationFragmentListener(this@OneTimePostpaidConfirmationFragment)),
                            it.run { response.a2AResponse?.header?.result?.run { eDesc?.let { desc -> ViewUtils.localized(desc, aDesc) } } }
                        )
                    }
                    is InquiryStates.Outcome.Failure -> mapPayError(
                        PostpaidConfirmationNoOpListener.INSTANCE, it.throwable
                    )
                }
            }
        }
    }


    /**
     * Cancelling biometric authentication leaves the user on this screen without paying.
     */
    override fun onCancel2() {
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the container usable so a recreated view can add a new click
        // subscription.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its payment state survive
        // configuration changes.
        viewModel = ViewModelProviders.of(
            this,
            defaultViewModelProviderFactory
        )[PostpaidPaymentViewModel::class.java]
    }

}
