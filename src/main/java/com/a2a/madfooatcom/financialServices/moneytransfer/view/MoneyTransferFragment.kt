/*
 * Runs the transfer form's lifecycle. onCreate obtains four view models scoped to the fragment.
 * onViewCreated seeds the spinner data, hooks each LiveData to an observer object and each control
 * to a listener object, all handed this fragment, then starts the account and bank lookup loads.
 * The public fields are the state those objects read and replace, and the companion's static
 * helpers reach the view models and switch between saved and new beneficiary. bindInputWatchers
 * re-checks the form on resume, on each mode switch and on every text change, and formValid then
 * enables the Transfer button.
 */
package com.a2a.madfooatcom.financialServices.moneytransfer.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import app.account.viewmodel2.AccountViewModel
import app.beneficiary.model.BeneficiaryType
import app.fees.viewmodel.BeneficiaryViewModel
import app.moneytransfer.directions.AccountsObserver
import app.moneytransfer.directions.BeneficiariesObserver
import app.moneytransfer.directions.ContactPermissionConsumer
import app.moneytransfer.directions.LookupProgressObserver
import app.moneytransfer.directions.NavigateClickListener
import app.moneytransfer.directions.MoneyTransferCalcFeesObserver
import app.moneytransfer.directions.NicknameVisibilityListener
import app.moneytransfer.directions.PaymentPurposeObserver
import app.moneytransfer.directions.SendTypeObserver
import app.moneytransfer.directions.ServiceProviderObserver
import app.moneytransfer.directions.SpinnerItemSelectedListener
import app.moneytransfer.directions.StateObserver
import app.moneytransfer.directions.ToggleStateListener
import app.moneytransfer.directions.TransferModeSwitchListener
import app.moneytransfer.directions.TransferRequestConsumer
import app.util.hide
import app.util.setDecimalDigits
import app.util.show
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.callback.BankIPSResultListener
import com.a2a.madfooatcom.financialServices.moneytransfer.model.BankNameIPS
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose
import com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel.SendMoneyViewModel
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel
import com.a2a.madfooatcom.transfers.toperson.model.BeneficiaryList
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Money transfer to a bank account, alias or IBAN: from one of my accounts to a saved beneficiary
 * or a new one (mobile number or alias at a bank or wallet, or an IBAN), with a payment purpose.
 * Transfer asks the fee (FeesCalc) and opens the confirmation with it. The listeners and observers
 * in app.moneytransfer.directions do the work; this screen holds their state.
 */
class MoneyTransferFragment : AbstractBaseFragment(), BankIPSResultListener {

    /**
     * All four are set in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException. ViewModelProvider(this) scopes them to the fragment,
     * so they outlive the view between onDestroyView and the next onCreateView.
     */
    lateinit var accountViewModel: AccountViewModel
    lateinit var sendMoneyViewModel: SendMoneyViewModel
    lateinit var beneficiaryViewModel: BeneficiaryViewModel
    lateinit var addBeneficiaryViewModel: AddBeneficiariesViewModel

    @JvmField var beneficiaries: ArrayList<BeneficiaryList> = arrayListOf()
    /**
     * The beneficiary now picked. Its eDescription is the second argument of the amount check
     * while isExistingBeneficiary holds.
     */
    @JvmField var selectedBeneficiary = BeneficiaryList()
    @JvmField var selectedAccount: Account = Account()
    /**
     * Chooses which of the three checks bindInputWatchers runs. showExistingBeneficiaryViews and
     * showNewBeneficiaryViews set it before re-checking.
     */
    @JvmField var isExistingBeneficiary = true
    @JvmField var paymentPurposes = listOf<PaymentPurpose?>()
    /**
     * Its code decides the Transfer button together with formValid: a code of "-1" keeps the
     * button disabled even on a valid form.
     */
    @JvmField var selectedPurpose = PaymentPurpose()
    @JvmField var bankNames: List<BankNameIPS> = arrayListOf()
    /** The new beneficiary's kinds: by mobile number or by alias. */
    @JvmField var purposeItems = arrayListOf<BeneficiaryType>()

    /**
     * Holds the button and contact image click subscriptions. onDestroyView clears it, and clear,
     * unlike dispose, leaves it usable for the next view's subscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Guards against adding the text watchers twice to one view. Without it, every
     * bindInputWatchers call, including the one each keystroke triggers, would add four more
     * watchers.
     */
    private var watchersBound = false

    /**
     * Tells the single SpinnerItemSelectedListener class which of the four spinners it is attached
     * to.
     */
    enum class SpinnerType {
        Account,
        Beneficiary,
        PurposePayment,
        BeneficiaryType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        sendMoneyViewModel = ViewModelProvider(this).get(SendMoneyViewModel::class.java)
        beneficiaryViewModel = ViewModelProvider(this).get(BeneficiaryViewModel::class.java)
        addBeneficiaryViewModel = ViewModelProvider(this).get(AddBeneficiariesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_money_transfer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDecimalDigits(view.findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText), 3)
        // Replaces the list with a lone placeholder entry carrying Arabic and English text, so the
        // beneficiary list starts with a prompt at position 0.
        beneficiaries = arrayListOf(BeneficiaryList("الرجاء اختيار مستفيد", "", "Please Select beneficiary"))
        // Rebuilt with each view so the labels come from the current string resources. Mobile
        // number sits at position 0 and nickname at position 1.
        purposeItems = arrayListOf(
            BeneficiaryType(SendMoneyViewModel.Types.MobileNumber.code, getString(R.string.mobile_number)),
            BeneficiaryType(SendMoneyViewModel.Types.Nickname.code, getString(R.string.nickname))
        )
        // The button is enabled only when formValid is true and the purpose code is not "-1". For
        // example, a valid form with purpose code "-1" leaves it disabled. This runs when
        // formValid emits, not when selectedPurpose changes.
        sendMoneyViewModel.formValid.observe(viewLifecycleOwner) {
            view.findViewById<AppCompatButton>(R.id.mTransferBeneficiariesListButton).isEnabled =
                it == true && selectedPurpose.code != "-1"
        }
        // Each observer gets the fragment and is tied to viewLifecycleOwner. LiveData stops
        // calling it once the view is destroyed, and the next view registers fresh ones.
        accountViewModel.accountResult.observe(viewLifecycleOwner, AccountsObserver<Any>(this))
        beneficiaryViewModel.beneficiariesState.observe(viewLifecycleOwner, BeneficiariesObserver<Any>(this))
        sendMoneyViewModel.purposesResult.observe(viewLifecycleOwner, PaymentPurposeObserver<Any>(this))
        sendMoneyViewModel.feesResult.observe(viewLifecycleOwner, MoneyTransferCalcFeesObserver(this))
        sendMoneyViewModel.selectedTypeIndex.observe(viewLifecycleOwner, StateObserver<Any>(this))
        sendMoneyViewModel.beneficiaryDetails.observe(viewLifecycleOwner, SendTypeObserver<Any>(this))
        // onResult writes selectedLookup too, so a bank or wallet picked there arrives at this
        // observer.
        beneficiaryViewModel.selectedLookup.observe(viewLifecycleOwner, ServiceProviderObserver<Any>(this))
        addBeneficiaryViewModel.lookUpBankResult.observe(viewLifecycleOwner, LookupProgressObserver<Any>(this))

        // One listener class serves all four spinners, and the SpinnerType argument is what tells
        // them apart.
        view.findViewById<AppCompatSpinner>(R.id.mAccountAppCompatSpinner).onItemSelectedListener =
            SpinnerItemSelectedListener(this, SpinnerType.Account)
        view.findViewById<Spinner>(R.id.mToBeneficiarySpinnerBeneficiariesList).onItemSelectedListener =
            SpinnerItemSelectedListener(this, SpinnerType.Beneficiary)
        view.findViewById<Spinner>(R.id.mPaymentPurpose_purposeSpinner).onItemSelectedListener =
            SpinnerItemSelectedListener(this, SpinnerType.PurposePayment)
        view.findViewById<Spinner>(R.id.mTypeSpinner).onItemSelectedListener =
            SpinnerItemSelectedListener(this, SpinnerType.BeneficiaryType)
        // The existing beneficiary radio, the mobile number radio and the save beneficiary
        // checkbox each get their own listener object holding this fragment.
        view.findViewById<AppCompatRadioButton>(R.id.mExistingBeneficiaryRadioButton)
            .setOnCheckedChangeListener(ToggleStateListener(this))
        view.findViewById<AppCompatRadioButton>(R.id.mMobileNumberRadioButton)
            .setOnCheckedChangeListener(TransferModeSwitchListener(this))
        view.findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView)
            .setOnCheckedChangeListener(NicknameVisibilityListener(this))
        view.findViewById<View>(R.id.mServiceProviderTextInputEditText).setOnClickListener(NavigateClickListener(this))
        // clicks() emits one item per tap. The subscription goes into disposables, so
        // onDestroyView cuts it off along with the view.
        view.findViewById<AppCompatButton>(R.id.mTransferBeneficiariesListButton).clicks()
            .subscribe(TransferRequestConsumer<Any>(this)).addTo(disposables)
        view.findViewById<ImageView>(R.id.mGetPhoneNumberContactImageView).clicks()
            .subscribe(ContactPermissionConsumer<Any>(this)).addTo(disposables)

        // Both loads start only after every observer above is registered on the same view.
        accountViewModel.loadAccounts()
        addBeneficiaryViewModel.fetchLookUp(AddBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey)
    }

    override fun onDestroyView() {
        // The watchers flag is reset because the next view's text fields are new and need their
        // own watchers. The view models keep their data across views.
        disposables.clear()
        watchersBound = false
        super.onDestroyView()
    }

    /**
     * Checks the form as it stands (a saved beneficiary and an amount; an IBAN and an amount; or a
     * mobile number or alias and an amount, with a nickname when the beneficiary is to be saved),
     * and from the first call on checks it again whenever one of its fields changes.
     */
    fun bindInputWatchers() {
        // Returns without checking or binding when the fragment has no view.
        val view = view ?: return
        val amount = view.findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText).text.toString()
        val saveBeneficiary = view.findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked
        val nickname = view.findViewById<TextInputEditText>(R.id.mBeneficiaryNicknameTextInputEditText).text.toString()
        // The first true branch wins. A saved beneficiary checks only the amount. Otherwise,
        // progressVisible holding true selects the IBAN check, and false or null selects the
        // mobile number or alias check. Both new-beneficiary checks also take the save checkbox
        // and the nickname.
        when {
            isExistingBeneficiary ->
                sendMoneyViewModel.updateAmountValidity(amount, selectedBeneficiary.eDescription.toString())
            beneficiaryViewModel.progressVisible.value == true -> sendMoneyViewModel.updateIbanValidity(
                view.findViewById<TextInputEditText>(R.id.mIBANInputEditText).text.toString(), amount, saveBeneficiary, nickname)
            else -> sendMoneyViewModel.updateAliasValidity(
                view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text.toString(), amount, saveBeneficiary, nickname)
        }
        // Later calls stop here, since the first call's watcher is already on all four fields.
        if (watchersBound) return
        watchersBound = true
        // Calls back into bindInputWatchers after every edit. That call re-runs the check above
        // and returns at watchersBound, so each field keeps exactly one watcher.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = bindInputWatchers()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        // The IBAN, mobile number and nickname fields are watched in every mode, so editing any of
        // them re-checks whichever mode is active.
        listOf(R.id.mAmountBeneficiariesListFragmentTextInputEditText, R.id.mIBANInputEditText,
            R.id.mMobileNumberTextInputEditText, R.id.mBeneficiaryNicknameTextInputEditText)
            .forEach { view.findViewById<TextInputEditText>(it).addTextChangedListener(watcher) }
    }

    override fun onResume() {
        super.onResume()
        // Runs the first check and binds the watchers once the view exists. Coming back to the
        // screen re-checks with the current field values.
        bindInputWatchers()
    }

    /** The bank or wallet picked for a new beneficiary by mobile number or alias. */
    override fun onResult(data: BaseLookup) {
        // Setting this LiveData hands the pick to ServiceProviderObserver. setValue must be called
        // on the main thread.
        beneficiaryViewModel.selectedLookup.value = data
    }

    companion object {

        /**
         * Each getter throws if called before onCreate has set its view model.
         */
        @JvmStatic
        fun getAccountViewModel(fragment: MoneyTransferFragment) = fragment.accountViewModel

        @JvmStatic
        fun getSendMoneyViewModel(fragment: MoneyTransferFragment) = fragment.sendMoneyViewModel

        @JvmStatic
        fun getBeneficiaryViewModel(fragment: MoneyTransferFragment) = fragment.beneficiaryViewModel

        @JvmStatic
        fun getAddBeneficiaryViewModel(fragment: MoneyTransferFragment) = fragment.addBeneficiaryViewModel

        /** The saved beneficiaries' spinner adapter. */
        @JvmStatic
        fun createSpinnerAdapter(fragment: MoneyTransferFragment) =
            ArrayAdapter(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, fragment.beneficiaries)

        /** Checks the form again after a change of mode or of the nickname's visibility. */
        @JvmStatic
        fun refreshFragmentState(fragment: MoneyTransferFragment) = fragment.bindInputWatchers()

        /** Shows the saved beneficiaries' spinner in place of the new beneficiary's fields. */
        @JvmStatic
        fun showExistingBeneficiaryViews(fragment: MoneyTransferFragment) {
            val view = fragment.view ?: return
            // The flag is set before the check so that bindInputWatchers takes the saved
            // beneficiary branch.
            fragment.isExistingBeneficiary = true
            arrayOf<View>(view.findViewById(R.id.mNewBeneficiaryGroup)).hide()
            arrayOf<View>(view.findViewById(R.id.mToBeneficiaryTextView),
                view.findViewById(R.id.mToBeneficiarySpinnerBeneficiariesList)).show()
            // Re-checks right away so the Transfer button matches the new mode.
            fragment.bindInputWatchers()
        }

        /** Shows the new beneficiary's fields (by mobile number or alias, or by IBAN). */
        @JvmStatic
        fun showNewBeneficiaryViews(fragment: MoneyTransferFragment) {
            val view = fragment.view ?: return
            // Cleared before the re-check so that the IBAN or alias branch runs instead.
            fragment.isExistingBeneficiary = false
            arrayOf<View>(view.findViewById(R.id.mToBeneficiaryTextView),
                view.findViewById(R.id.mToBeneficiarySpinnerBeneficiariesList)).hide()
            arrayOf<View>(view.findViewById(R.id.mNewBeneficiaryGroup)).show()
            fragment.bindInputWatchers()
        }
    }
}
