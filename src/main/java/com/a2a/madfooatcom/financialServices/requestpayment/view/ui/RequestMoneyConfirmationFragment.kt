/*
 * Shows a confirmation screen for a request-money payment and, once the user authenticates, sends
 * the request through SendMoneyConfirmationViewModel. onCreate copies the navigation arguments
 * into fields: fees result, account, payment purpose and beneficiary. onViewCreated fills the
 * labels from those fields, wires the confirm button and attaches LiveData observers. Confirming
 * runs checkAuth, which opens a biometric prompt, a biometric screen or a PIN screen. The result
 * returns through one of the two onResult methods. Each sets otp, authorized and consentGiven on
 * the view model, then calls requestPaymentIps, which builds a SendMoney from the stored fields.
 */
package com.a2a.madfooatcom.financialServices.requestpayment.view.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.financialServices.moneytransfer.model.CalculateFeesResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.SendMoney
import com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel.SendMoneyConfirmationViewModel
import app.login.listener.LoginDirections
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.util.ViewUtils
import unnamed.SessionHolder
import app.requestmoney.navigation.*

class RequestMoneyConfirmationFragment : AbstractBaseFragment(), ResultCallBack,
    BiometricAthListener,
    BiometricCancelListener {

    // Holds the confirm-button click subscription. It is cleared, not disposed, in onDestroyView,
    // so it can take a new subscription when the view is recreated.
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val args: RequestMoneyConfirmationFragmentArgs by navArgs()
    lateinit var viewModel: SendMoneyConfirmationViewModel
    lateinit var viewModelAddBeneficiary: AddBeneficiariesViewModel

    // These defaults are placeholders that onCreate replaces with navigation arguments before any
    // view code reads them.
    private var beneficiary: Beneficiary = Beneficiary()

    private var calculateFeesBody: CalculateFeesResponse.A2AResponse.Body =
        CalculateFeesResponse.A2AResponse.Body()
    private var account: Account = Account()
    private var paymentPurpose: PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose =
        PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose()
    // Resolved bank name for the creditor BIC. An empty value means no name was found yet, and the
    // label then shows "-".
    private var serviceProvider: String = ""

    //region Override Functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this).get(SendMoneyConfirmationViewModel::class.java)
        viewModelAddBeneficiary =
            ViewModelProvider(this).get(AddBeneficiariesViewModel::class.java)
        // Arguments are read in onCreate so that onViewCreated and buildSendMoney see them even
        // after the view is recreated.
        calculateFeesBody = args.calculateFeesData
        account = args.accountData
        args.bankList.toList()
        paymentPurpose = args.purposeData
        beneficiary = args.beneficiary
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_request_money_confirmation,
            container,
            false
        )
    }

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
     super.onViewCreated(view, savedInstanceState)
     requireView().findViewById<AppCompatTextView>(R.id.mFromAccountValueTextAppCompatTextView).text =
         account.aliasValue

     // Beneficiary details show the mobile number when one is present, otherwise the creditor BIC.
     if (calculateFeesBody.mobileNumber.isEmpty()) {
         requireView().findViewById<AppCompatTextView>(R.id.mBeneficiariesDetailsValueTextAppCompatTextView).text =
             calculateFeesBody.cdtrBic
     } else {
         requireView().findViewById<AppCompatTextView>(R.id.mBeneficiariesDetailsValueTextAppCompatTextView).text =
             calculateFeesBody.mobileNumber
     }

     // The creditor name wins when non-empty. Otherwise the localized beneficiary description is
     // used, which yields null text when eDesc is null.
     requireView().findViewById<AppCompatTextView>(R.id.mBeneficiariesNameValueTextAppCompatTextView).text =
         if (calculateFeesBody.cdtrName.isEmpty()) beneficiary.eDesc?.let {
             ViewUtils.localized(it, beneficiary.aDesc)
         } else {
             calculateFeesBody.cdtrName
         }

     // First lookup: the first entry in the profile bank list whose code equals cdtrBic,
     // localized. It runs only for a non-empty BIC, and any null along the chain gives "".
     if (calculateFeesBody.cdtrBic.isNotEmpty())
         serviceProvider = SessionHolder.profileStore.custProfile?.let {
             it.bankList?.firstOrNull { it?.code == calculateFeesBody.cdtrBic }?.let {
                 it.eDesc?.let { eDesc ->
                     ViewUtils.localized(eDesc, it.aDesc)
                 }
             }
         } ?: ""
     // Fallback when the first lookup found nothing. For example, an empty cdtrBic skips the first
     // lookup and passes "" to bankNameFor with the profile bank list, or an empty list if there
     // is no profile.
     if (serviceProvider.isEmpty()) serviceProvider =
         ViewUtils.bankNameFor(calculateFeesBody.cdtrBic, SessionHolder.profileStore.custProfile?.bankList ?: ArrayList<BaseLookup>())


     requireView().findViewById<AppCompatTextView>(R.id.mServiceProviderValueTextAppCompatTextView).text =
         if (serviceProvider.isNotEmpty()) serviceProvider else "-"

     requireView().findViewById<AppCompatTextView>(R.id.mPaymentPurposeValueTextAppCompatTextView).text =
         ViewUtils.localized(paymentPurpose.eDesc, paymentPurpose.aDesc) ?: ""

     requireView().findViewById<AppCompatTextView>(R.id.mAmountValueTextAppCompatTextView)
         .let { textView ->
             ViewUtils.setAmountText(textView, calculateFeesBody.amount)
         }

     requireView().findViewById<AppCompatTextView>(R.id.mFeesValueTextAppCompatTextView)
         .let { textView ->
             ViewUtils.setAmountText(textView, calculateFeesBody.fees)
         }

     // totalAmount is converted with toString here, while amount and fees are passed as they are.
     requireView().findViewById<AppCompatTextView>(R.id.mTotalAmountValueTextAppCompatTextView)
         .let { textView ->
             ViewUtils.setAmountText(textView, calculateFeesBody.totalAmount.toString())
         }

     // The click subscription is handed to addTo together with disposables.
     requireView().findViewById<AppCompatButton>(R.id.mConfirmAppCompatButton)
         .let { button ->
             button.clicks()
                 .subscribe { checkAuth() }
                 .let { disposable -> disposable.addTo(disposables) }
         }

     //Observers----------------------------------------------------------------------------------------------------------------------
     viewModel.requestPaymentResult.observe(
         viewLifecycleOwner,
         ConfirmationStateObserver(this)
     )


     // Observers are bound to viewLifecycleOwner, so they stop receiving events after
     // onDestroyView and are added again on the next onViewCreated. Each receives this fragment to
     // act on results.
     viewModelAddBeneficiary.repositoryResultEvent.observe(
         viewLifecycleOwner,
         PaymentStateObserver(this)
     )

     viewModelAddBeneficiary.merchantResultEvent.observe(
         viewLifecycleOwner,
         PaymentResultObserver(this)
     )
 }

    // Status 0 marks consent given and clears authorized. Status 1 marks authorized and clears
    // consent. Both send an empty otp, and any other code is ignored without sending.
    override fun onResult(statusCode: Int) {
        when (statusCode) {

            0 -> {
                viewModel.consentGiven.value = true
                viewModel.authorized.value = null
                viewModel.otp.value = ""
                requestPaymentIps()
            }
            1 -> {
                viewModel.authorized.value = true
                viewModel.otp.value = ""
                viewModel.consentGiven.value = null
                requestPaymentIps()
            }
        }
    }

    //endregion

    //region Destroy Functions

    override fun onDestroyView() {
        // Clearing before super drops the button subscription while the view still exists, so no
        // click reaches checkAuth after teardown.
        disposables.clear()
        super.onDestroyView()
    }

    //endregion

    //region Private Functions

    private fun checkAuth() {
        // The biometric path is taken only when the profile's pINAuthentic is exactly false and
        // the stored biometric device ID equals this device's androidId. Otherwise the PIN result
        // screen is used.
        val navDirections: NavDirections
        navDirections =
            if (SessionHolder.profileStore.custProfile?.pINAuthentic == false && (SessionHolder.profileStore.custProfile?.deviceIDTrBioAuth == MyApp.androidId)) {
                // On API 28 and above the system biometric prompt is shown and the method returns
                // without navigating. The result comes back through this fragment's listener
                // callbacks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BiometricPromptUtility.instance.authenticate(this, this)
                    return
                }
                // Below API 23 nothing happens. From API 23 to 27 the app's own biometric screen
                // is navigated to.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
                LoginDirections.toBiometricAuth(this, this)
            } else {
                LoginDirections.toResultPin(this)
            }
        navDirections.let {
            findNavController()
                .navigate(it)
        }
    }

    // Builds a fresh request on each call from the fields set in onCreate. The beneficiary type
    // selects which debtor field is filled, and an unmatched type leaves those fields at their
    // defaults.
    private fun buildSendMoney(): SendMoney {
        return SendMoney().also { sendMoney ->
            sendMoney.apply {
                dbtrAlias = beneficiary.type ?: ""
                when (sendMoney.dbtrAlias) {
                    SendMoneyConfirmationViewModel.BeneficiaryType.Alias.code -> dbtrValue = beneficiary.alias
                        ?: ""

                    SendMoneyConfirmationViewModel.BeneficiaryType.Mobile.code -> dbtrValue = beneficiary.mobileNumber
                        ?: ""
                    // For the IBAN type the beneficiary account ID goes into dbrtAccount, not
                    // dbtrValue.
                    SendMoneyConfirmationViewModel.BeneficiaryType.Iban.code -> {
                        dbrtAccount = beneficiary.accId ?: ""
                        serviceBic = beneficiary.serviceBic ?: ""
                    }
                }
                amount = calculateFeesBody.amount
                // The creditor account is the fragment's own account argument.
                cdtrAccount = account.accountNumber ?: ""
                // Assigned after the when block, so it replaces any serviceBic set in the IBAN
                // branch with the BIC from the fees result.
                serviceBic = args.calculateFeesData.cdtrBic
                fullTTC = paymentPurpose.code
            }
        }
    }

    //endregion

    override fun onCancel2() {

    }

    /**
     * The PIN entered is sent as the otp value, with authorized and consentGiven cleared.
     */
    override fun onResult(s: String?) {
        // s may be null, and it is passed to the view model unchanged.
        viewModel.otp.value = s
        viewModel.authorized.value = null
        viewModel.consentGiven.value = null
        requestPaymentIps()
    }
    // Both onResult paths end here after setting the view model's authorization fields, which
    // requestPaymentIps reads alongside the SendMoney built at call time.
    private fun requestPaymentIps() {
            viewModel.requestPaymentIps(
                buildSendMoney()
        )

    }

    // Static entry points that let outside code start the confirm flow or read the private
    // navigation arguments of a given fragment instance.
    companion object {
        @JvmStatic
        fun confirmRequest(fragment: RequestMoneyConfirmationFragment) = fragment.checkAuth()

        @JvmStatic
        fun argsOf(fragment: RequestMoneyConfirmationFragment) = fragment.args
    }
}
