/*
 * Shows a confirmation screen for a money transfer built from navigation arguments (fee
 * calculation result, source account, payment purpose, beneficiary), then authenticates the user
 * and submits the transfer. Confirm clicks are handed to ConfirmationConsumer, and confirmTransfer
 * chooses a biometric prompt, a biometric screen or a PIN screen. Results come back through the
 * onResult overloads, which set exactly one of authorized, consentGiven or otp on the view model
 * and then call sendMoney. sendMoney reads state loaded in onViewCreated, so that method must run
 * before any result arrives.
 */
package com.a2a.madfooatcom.financialServices.moneytransfer.view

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
import app.util.ViewUtils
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
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import app.util.AppExtensions
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import unnamed.SessionHolder
import app.moneytransfer.directions.BeneficiaryStateObserver
import app.moneytransfer.directions.ConfirmationConsumer
import app.moneytransfer.directions.ConfirmationStateObserver
import app.moneytransfer.directions.MoneyTransferConfirmationFragmentArgs
import app.moneytransfer.directions.PaymentStateObserver

class MoneyTransferConfirmationFragment : AbstractBaseFragment() , ResultCallBack ,
    BiometricAthListener, BiometricCancelListener{

    lateinit var viewModel: SendMoneyConfirmationViewModel


    lateinit var viewModelAddBeneficiary: AddBeneficiariesViewModel

    private val navArgs: MoneyTransferConfirmationFragmentArgs by navArgs()

    var disposables: CompositeDisposable = CompositeDisposable()

    var calcFeesBody: CalculateFeesResponse.A2AResponse.Body = CalculateFeesResponse.A2AResponse.Body()

    var fromAccount: Account = Account()
    var purpose: PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose = PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose()

    var serviceProviderName: String =""

    /**
     * Code 0 marks the user as authorized and code 1 marks consent as given. In both cases the
     * other two fields are cleared, so the view model sees a single authentication method. Any
     * other code returns without sending.
     */
    override fun onResult(result: Int) {

        if(result == 0){
            viewModel.authorized.value = true
            viewModel.consentGiven.value = null
            viewModel.otp.value = ""
        }else if(result == 1){
            viewModel.consentGiven.value = true
            viewModel.otp.value = ""
            viewModel.authorized.value = null
        }else{
            return
        }

        sendMoney()
    }

    /**
     * The string is stored as otp and both flags are cleared. A null result is still stored and
     * sent.
     */
    override fun onResult(result: String?) {

        viewModel.otp.value = result
        viewModel.consentGiven.value = null
        viewModel.authorized.value = null
        sendMoney()
    }

    override fun onCancel2() {}


    /**
     * Both view models are obtained with this fragment as owner, so they are scoped to the
     * fragment rather than to its activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(SendMoneyConfirmationViewModel::class.java)
        viewModelAddBeneficiary = ViewModelProvider(this).get(AddBeneficiariesViewModel::class.java)

    }

    /**
     * amount comes from calcFeesBody, while serviceId and cdtrAccount are read from
     * navArgs.calcfeesdata; after onViewCreated these are the same object. A null accountNumber
     * becomes an empty string. dbtrAlias, dbtrValue and serviceBic keep their empty defaults.
     */
    fun buildSendMoney() : SendMoney {

        var sendMoney = SendMoney()

        sendMoney.amount = calcFeesBody.amount
        sendMoney.serviceId = navArgs.calcfeesdata.srvID
        sendMoney.cdtrAccount = navArgs.calcfeesdata.cdtrAcct
        sendMoney.dbrtAccount = fromAccount.accountNumber ?: ""
        sendMoney.fullTTC = purpose.code;

        return sendMoney;
    }

    fun sendMoney() {
        viewModel.sendMoney(buildSendMoney())
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_money_transfer_confirmation, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the arguments into fields so that buildSendMoney can use them later, when an
        // authentication result arrives.
        calcFeesBody = navArgs.calcfeesdata
        fromAccount = navArgs.accountdata;

        AppExtensions.checkBankList(navArgs.bankList)

        purpose = navArgs.purposedata

        val mFromAccountValueTextAppCompatTextView = view.findViewById<AppCompatTextView>(R.id.mFromAccountValueTextAppCompatTextView)
        mFromAccountValueTextAppCompatTextView.text = fromAccount.aliasValue

        val mBeneficiariesDetailsValueTextAppCompatTextView = view.findViewById<AppCompatTextView>(R.id.mBeneficiariesDetailsValueTextAppCompatTextView)
        // Shows the mobile number when one is present; otherwise it shows the creditor account.
        mBeneficiariesDetailsValueTextAppCompatTextView.text = if (calcFeesBody.mobileNumber.isEmpty()) calcFeesBody.cdtrAcct else calcFeesBody.mobileNumber

        val mBeneficiariesNameValueTextAppCompatTextView = view.findViewById<AppCompatTextView>(R.id.mBeneficiariesNameValueTextAppCompatTextView)
        // Prefers the creditor name from the fee response. Otherwise it uses the localized
        // beneficiary description, and the text becomes null if eDesc is null.
        mBeneficiariesNameValueTextAppCompatTextView.text = if (calcFeesBody.cdtrName.length > 0) calcFeesBody.cdtrName else navArgs.beneficiary.eDesc?.let {
            ViewUtils.localizedDesc(it,
                navArgs.beneficiary.aDesc)
        }

        // Resolves the provider name by matching the creditor BIC against the profile bank list. A
        // missing match, or an entry with no eDesc, leaves the name empty. For example, an empty
        // cdtrBic skips the lookup entirely.
        if( calcFeesBody.cdtrBic.length != 0){
            var filtered: BaseLookup? = SessionHolder.profileStore.custProfile?.bankList?.find { it?.code == calcFeesBody.cdtrBic }
            if (filtered != null) {

                serviceProviderName = filtered.eDesc?.let {
                    ViewUtils.localizedDesc(it,
                        filtered.aDesc)
                } ?: ""

            } else {
                serviceProviderName = ""
            }
        }

        // Falls back to deriving the bank name from the creditor account. If the name is still
        // empty, a dash is displayed.
        if (serviceProviderName.length == 0){
            serviceProviderName = ViewUtils.findBankName(calcFeesBody.cdtrAcct, SessionHolder.profileStore.custProfile?.bankList ?: ArrayList())
        }

        val mServiceProviderValueTextAppCompatTextView = view.findViewById<AppCompatTextView>(R.id.mServiceProviderValueTextAppCompatTextView)
        mServiceProviderValueTextAppCompatTextView.text = if (serviceProviderName.length > 0)  serviceProviderName else "-"

        val mPaymentPurposeValueTextAppCompatTextView = view.findViewById<AppCompatTextView>(R.id.mPaymentPurposeValueTextAppCompatTextView)
        mPaymentPurposeValueTextAppCompatTextView.text = ViewUtils.localizedDesc(purpose.eDesc, purpose.aDesc)

        val mAmountValueTextAppCompatTextView = view.findViewById<AppCompatTextView>(R.id.mAmountValueTextAppCompatTextView)
        ViewUtils.setAmountText(mAmountValueTextAppCompatTextView, calcFeesBody.amount)

        val mFeesValueTextAppCompatTextView = view.findViewById<AppCompatTextView>(R.id.mFeesValueTextAppCompatTextView)
        ViewUtils.setAmountText(mFeesValueTextAppCompatTextView, calcFeesBody.fees)

        val mTotalAmountValueTextAppCompatTextView = view.findViewById<AppCompatTextView>(R.id.mTotalAmountValueTextAppCompatTextView)
        // totalAmount is not a String here, so it is converted before being formatted.
        ViewUtils.setAmountText(mTotalAmountValueTextAppCompatTextView, calcFeesBody.totalAmount.toString())

        val mConfirmAppCompatButton = view.findViewById<AppCompatButton>(R.id.mConfirmAppCompatButton)
        val mConfirmDisposable =  mConfirmAppCompatButton.clicks()
            .subscribe(ConfirmationConsumer<Any>(this))

        // Adding the subscription to disposables ties it to the view, because onDestroyView clears
        // it.
        AppExtensions.addTo(mConfirmDisposable, disposables)

        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.sendMoneyResult.observe(viewLifecycleOwner, BeneficiaryStateObserver(this))

        viewModelAddBeneficiary.repositoryResultEvent.observe(viewLifecycleOwner, PaymentStateObserver(this))

        viewModelAddBeneficiary.merchantResultEvent.observe(viewLifecycleOwner, ConfirmationStateObserver(this))


    }

    override fun onDestroyView() {
        // clear disposes the subscriptions but keeps the container usable, so a recreated view can
        // add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    companion object{

        /**
         * Lets code outside the class read the private navArgs delegate.
         */
        fun argsOf(fragment: MoneyTransferConfirmationFragment) = fragment.navArgs

        // Biometric prompt on API 28+, biometric screen on API 23-27, PIN screen otherwise
        @JvmStatic fun confirmTransfer(fragment: MoneyTransferConfirmationFragment){


            var action: NavDirections? = null;

            // Biometrics are considered only when PIN authentication is explicitly false and the
            // device id registered for biometrics matches this device. A null profile or a
            // different device goes to the PIN screen.
            val profileModel = SessionHolder.profileStore.custProfile
            if (profileModel?.pINAuthentic == false) {

                if(profileModel.deviceIDTrBioAuth == MyApp.androidId) {
                    // On API 28 and above, the prompt reports back through this fragment's
                    // listener callbacks, so no navigation happens. Below API 23 with biometrics
                    // registered, the method returns without doing anything.
                    if (Build.VERSION.SDK_INT >= 28) {

                        BiometricPromptUtility.instance.authenticate(fragment, fragment)
                        return;
                    }else if (Build.VERSION.SDK_INT >= 23) {
                        action = LoginDirections.toBiometricAuth(fragment, fragment)
                    }else{
                        return
                    }
                }else{
                    action = LoginDirections.toResultPin(fragment)
                }

            }else{
                action = LoginDirections.toResultPin(fragment)
            }

                // Every path that reaches this line has assigned action, so the non-null assertion
                // holds.
                fragment.findNavController().navigate(action!!);

        }
    }
}
