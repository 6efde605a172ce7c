/*
 * Drives a screen where the user picks an account, either a saved beneficiary or a new
 * mobile-number or IBAN target, a payment purpose and an amount, and then submits a money request.
 * onCreate obtains four view models. onViewCreated seeds placeholder lists and wires LiveData
 * observers and spinner, tab, checkbox and click listeners, each built from a helper class that
 * receives this fragment and works through its public fields and the companion accessors. Typed
 * input flows through TextWatchers into SendMoneyViewModel validators, whose formValid result,
 * together with the selected purpose, enables or disables the submit button. The companion layout
 * functions flip isAmountOnly and view visibility, then call updateTextWatchers, which must run
 * after the flag changes because it picks its watchers from it.
 */
package com.a2a.madfooatcom.financialServices.requestpayment.view.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.account.model.Account
import app.account.viewmodel2.AccountViewModel
import app.util.AdjustTracker as EventTracker
import app.requestmoney.navigation.*
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import app.fees.viewmodel.BeneficiaryViewModel
import com.a2a.madfooatcom.callback.BankIPSResultListener
import app.common.live.CurrencyCode
import app.beneficiary.model.BeneficiaryType
import com.a2a.madfooatcom.financialServices.moneytransfer.model.BankNameIPS
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose
import com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel.SendMoneyViewModel
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel
import com.a2a.madfooatcom.transfers.toperson.model.BeneficiaryList
import app.util.currencyText
import app.util.hide
import app.util.permissionCheck
import app.util.setDecimalDigits
import app.util.show
import app.locale.PermissionHelper
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.view.clicks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.disposables.CompositeDisposable
import permissions.dispatcher.PermissionUtils

/**
 * Also acts as the BankIPSResultListener, so a bank chosen through the wallet click comes back
 * through onResult.
 */
class RequestMoneyFragment : AbstractBaseFragment(), BankIPSResultListener {

    /**
     * Public, unlike the other three view models, but like them assigned in onCreate, so reading
     * any of them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelBeneficiary: BeneficiaryViewModel
    private lateinit var viewModelAccount: AccountViewModel
    private lateinit var sendMoneyViewModel: SendMoneyViewModel
    private lateinit var addBeneficiaryViewModel: AddBeneficiariesViewModel

    /**
     * Spinner source list; onViewCreated replaces it with a fresh list holding one placeholder
     * entry, so that placeholder sits at index 0 and anything added later follows it.
     */
    @JvmField
    var beneficiaries: ArrayList<BeneficiaryList> = arrayListOf()
    /**
     * Starts as a default BeneficiaryList; fetchFee reads its eDescription, so fee validation uses
     * the default's value until a selection replaces this object.
     */
    var selectedBeneficiary = BeneficiaryList()
    @JvmField
    var selectedAccount: Account = Account()
    /**
     * True for the layout with the beneficiary spinner, false for the new-beneficiary layout;
     * updateTextWatchers branches on it, and the two companion layout functions are what change
     * it.
     */
    var isAmountOnly = true
    /** The watchers that updateTextWatchers added, each with its field, to remove on the next call. */
    private val textWatchers = ArrayList<Pair<TextInputEditText, TextWatcher>>()
    @JvmField
    var paymentPurposes = listOf<PaymentPurpose?>()
    /**
     * Its code is compared with "-1" by the formValid observer; while it equals "-1" the submit
     * button stays disabled whatever formValid says.
     */
    @JvmField
    var selectedPurpose = PaymentPurpose()
    @JvmField
    var bankNames: List<BankNameIPS> = arrayListOf()

    /**
     * onActivityResult acts only on results carrying this request code.
     */
    private val activityRequestCode = 2

    /**
     * Holds the click subscriptions made in onViewCreated; onDestroyView uses clear rather than
     * dispose, so the same container accepts new subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_request_money, container, false)
    }

    /**
     * Tags which of the four spinners a SpinnerSelectionListener serves, letting one listener
     * class handle account, beneficiary, purpose and beneficiary-type selections.
     */
    enum class SpinnerType {
        Account,
        Beneficiary,
        PurposePayment,
        BeneficiaryType
    }

    /**
     * Relies on onCreate having assigned all four view models. The lists are rebuilt before
     * observers are registered, and LiveData only delivers once the view lifecycle is started, so
     * observers always see the seeded lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.trackEvent("")
        requireView().findViewById<AppCompatTextView>(R.id.mAmountCurrencyAppCompatTextView).text =
            currencyText(CurrencyCode.code, "")
        // Requesting before observing lookUpBankResult at the end of this method is fine, because
        // LiveData hands its latest value to an observer when it becomes active.
        addBeneficiaryViewModel.fetchLookUp(AddBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey)
        requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText)
            .let {
                setDecimalDigits(
                    it,
                    3
                )
            }
        // Both conditions must hold: for example formValid true with a purpose code of "-1" leaves
        // the button disabled. A null emission leaves the button as it was.
        sendMoneyViewModel.formValid.observe(viewLifecycleOwner, {
            it?.let {
                requireView().findViewById<AppCompatButton>(R.id.mTransferBeneficiariesListButton).isEnabled =
                    it && selectedPurpose.code != "-1"
            }
        })
        // The new-beneficiary group and contact icon start hidden; setBeneficiaryLayout shows them
        // again when that layout is chosen.
        arrayOf<View>(requireView().findViewById<Group>(R.id.mNewBeneficiaryGroup)).hide()
        arrayOf<View>(requireView().findViewById<ImageView>(R.id.mGetPhoneNumberContactImageView)).hide()
        // Results arrive through accountResult, observed below by AccountObserver.
        viewModelAccount.loadAccounts()
        // Reassigning rather than clearing means an adapter already built on the old list keeps
        // showing that list; only adapters created after this line see the new one.
        beneficiaries = arrayListOf()
        beneficiaries.add(
            BeneficiaryList(
                "الرجاء اختيار مستفيد",
                "",
                "Please select beneficiary"
            )
        )
        // Rebuilt on every view creation, so a recreated view gets exactly the two entries, mobile
        // number and nickname, each carrying its SendMoneyViewModel.Types code, rather than
        // duplicates.
        transferTypes = arrayListOf()
        transferTypes.add(
            BeneficiaryType(
                SendMoneyViewModel.Types.MobileNumber.code,
                getString(R.string.mobile_number)
            )
        )
        transferTypes.add(BeneficiaryType(SendMoneyViewModel.Types.Nickname.code, getString(R.string.nickname)))
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view registers fresh ones without doubling callbacks.
        viewModelAccount.accountResult.observe(
            viewLifecycleOwner,
            AccountObserver(
                this
            )
        )
        viewModelBeneficiary.beneficiariesState.observe(
            viewLifecycleOwner,
            BeneficiariesObserver(
                this,
            )
        )
        sendMoneyViewModel.purposesResult.observe(
            viewLifecycleOwner,
            PaymentPurposeObserver(
                this
            )
        )
        sendMoneyViewModel.feesResult.observe(
            viewLifecycleOwner,
            RequestMoneyStateObserver(
                this
            )
        )
        // The spinner lookups use a safe call, so a spinner missing from the layout just gets no
        // listener; the radio button, tab layout and checkbox lookups below have no such guard.
        view.findViewById<AppCompatSpinner>(R.id.mAccountAppCompatSpinner)?.onItemSelectedListener =
            SpinnerSelectionListener(
                this,
                SpinnerType.Account
            )
        view.findViewById<Spinner>(R.id.mToBeneficiarySpinnerBeneficiariesList)?.onItemSelectedListener =
            SpinnerSelectionListener(
                this,
                SpinnerType.Beneficiary
            )
        view.findViewById<Spinner>(R.id.mPaymentPurpose_purposeSpinner)?.onItemSelectedListener =
            SpinnerSelectionListener(
                this,
                SpinnerType.PurposePayment
            )
        view.findViewById<Spinner>(R.id.mTypeSpinner)?.onItemSelectedListener =
            SpinnerSelectionListener(
                this,
                SpinnerType.BeneficiaryType
            )
        view.findViewById<AppCompatRadioButton>(R.id.mMobileNumberRadioButton)
            .setOnCheckedChangeListener(
                TransferTypeCheckedListener(
                    this
                )
            )
        view.findViewById<TabLayout>(R.id.mTabLayout).addOnTabSelectedListener(
            TabSelectionListener(
                this
            )
        )
        // Submit clicks go to BeneficiarySubmitConsumer; the subscription is added to disposables
        // so onDestroyView ends it.
        requireView().findViewById<AppCompatButton>(R.id.mTransferBeneficiariesListButton).clicks()
            .subscribe(BeneficiarySubmitConsumer(this)).addTo(disposables)
        // Clicks pass through permissionCheck before reaching ContactPermissionConsumer.
        requireView().findViewById<ImageView>(R.id.mGetPhoneNumberContactImageView).clicks()
            .permissionCheck().subscribe(ContactPermissionConsumer(this)).addTo(disposables)
        view.findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView)
            .setOnCheckedChangeListener(NicknameToggleListener(this))
        // Selections made after this click come back through onResult, which feeds selectedLookup
        // observed below.
        this.view?.findViewById<View>(R.id.vWallet)?.setOnClickListener(BankIpsClickListener(this))
        viewModelBeneficiary.selectedLookup.observe(
            viewLifecycleOwner,
            ServiceProviderObserver(this)
        )
        // TabSelectObserver receives the root view as well as the fragment.
        sendMoneyViewModel.selectedTypeIndex.observe(
            viewLifecycleOwner,
            TabSelectObserver(
                this,
                view
            )
        )
        addBeneficiaryViewModel.lookUpBankResult.observe(
            viewLifecycleOwner,
            ProvidersObserver(this)
        )
        sendMoneyViewModel.beneficiaryDetails.observe(
            viewLifecycleOwner,
            InputTypeObserver(
                this
            )
        )
    }

    @JvmField
    var transferTypes = arrayListOf<BeneficiaryType>()

    /**
     * Both checks are needed: a cancelled pick or a result for another request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == activityRequestCode)
            // PermissionHelper hands the picked number to the lambda as a string, from which
            // parentheses, plus signs and hyphens are removed before it fills the mobile field,
            // e.g. "(12)-3+4" becomes "1234". Setting the text fires the mobile field's watcher
            // when the alias branch is active.
            PermissionHelper.instance.onContactResult(
                requireContext(),
                requestCode,
                resultCode,
                data
            ) {
                // Strip formatting characters from the picked phone number
                view?.findViewById<EditText>(R.id.mMobileNumberTextInputEditText)
                    ?.setText(
                        it.replace("".toRegex(), "")
                            .replace("(", "")
                            .replace(")", "")
                            .replace("+", "")
                            .replace("-", "")
                    )
            }
    }

    /**
     * Called only because onCreate sets setHasOptionsMenu(true); inflates through the activity's
     * menuInflater instead of the one passed in.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.evouchers_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Always returns false, so the item is reported as not consumed even after navigating.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.eVouchers -> {
                // Navigating only while requestMoneyFragment is current matters because navigate
                // throws for an action that does not start at the current destination; a second
                // tap after leaving does nothing.
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.requestMoneyFragment) {
                    showProgress(false)
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_requestMoneyFragment_to_requestHistoryFragnent)
                    )
                }
            }
        }
        return false
    }

    /**
     * Runs before onViewCreated, which is why onViewCreated and onResume can use the lateinit view
     * models; ViewModelProvider(this) scopes all four to this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModelAccount = ViewModelProvider(this).get(AccountViewModel::class.java)
        sendMoneyViewModel = ViewModelProvider(this).get(SendMoneyViewModel::class.java)
        addBeneficiaryViewModel =
            ViewModelProvider(this).get(AddBeneficiariesViewModel::class.java)
        viewModelBeneficiary = ViewModelProvider(this, defaultViewModelProviderFactory).get(
            BeneficiaryViewModel::class.java
        )
    }

    /**
     * Request code 10 leads to pickContact and 11 to getContactNumber, each only when
     * verifyPermissions reports every requested permission granted; any other code does nothing
     * beyond the super call.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            10 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    PermissionHelper.instance.pickContact(this)
                }
            }
            11 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    PermissionHelper.instance.getContactNumber(
                        this
                    )
                }
            }
        }
    }

    /**
     * Clearing here stops click streams bound to the destroyed view from reaching their consumers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * It only asks SendMoneyViewModel to validate the amount, passing the selected beneficiary's
     * eDescription converted to a string; the outcome surfaces through formValid.
     */
    fun fetchFee(amount: String) {
        sendMoneyViewModel.updateAmountValidity(amount, selectedBeneficiary.eDescription.toString())
    }

    /**
     * Every watcher attached through this is recorded so the next updateTextWatchers can detach
     * it.
     */
    private fun TextInputEditText.watch(watcher: TextWatcher) {
        addTextChangedListener(watcher)
        textWatchers.add(this to watcher)
    }

    /**
     * Called from onResume and both layout functions, so it can run many times for the same view.
     */
    fun updateTextWatchers() {
        // Without detaching, each call would stack another watcher on the same field, and one
        // keystroke would validate once per earlier call, e.g. three resumes would mean three
        // validations per character.
        textWatchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
        textWatchers.clear()
        // Amount-only layout: a single watcher on the amount field, validating through fetchFee.
        if (isAmountOnly) {
            // Validates the current text straight away, so formValid reflects what is already
            // typed and not only later edits.
            fetchFee(requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText).text.toString())
            requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText)
                .watch(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        fetchFee(requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText).text.toString())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
        } else {
            // In the beneficiary layout the IBAN watchers are attached when progressVisible holds
            // true, and the alias watchers when it is false or null; each path first validates the
            // current values once.
            if (viewModelBeneficiary.progressVisible.value == true) {
                sendMoneyViewModel.updateIbanValidity(
                    requireView().findViewById<TextInputEditText>(R.id.mIBANInputEditText).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText).text.toString(),
                    requireView().findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked,
                    requireView().findViewById<TextInputEditText>(R.id.mBeneficiaryNicknameTextInputEditText).text.toString()
                )
                // Each watcher here re-reads the other fields from the view, so IBAN, amount,
                // checkbox state and nickname are always sent together, with only the edited value
                // taken from s.
                requireView().findViewById<TextInputEditText>(R.id.mIBANInputEditText)
                    .watch(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            sendMoneyViewModel.updateIbanValidity(
                                s.toString(),
                                requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText)
                                    .text.toString(),
                                requireView().findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked,
                                requireView().findViewById<TextInputEditText>(R.id.mBeneficiaryNicknameTextInputEditText).text.toString()
                            )
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    })
                // This branch puts no watcher on the nickname field, so nickname edits alone do
                // not rerun updateIbanValidity.
                requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText)
                    .watch(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            sendMoneyViewModel.updateIbanValidity(
                                requireView().findViewById<TextInputEditText>(R.id.mIBANInputEditText).text.toString(),
                                s.toString(),
                                requireView().findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked,
                                requireView().findViewById<TextInputEditText>(R.id.mBeneficiaryNicknameTextInputEditText).text.toString()
                            )
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    })
            } else {
                // Three watchers follow, on mobile, amount and nickname, all calling
                // updateAliasValidity with the same four values, the edited one taken from s where
                // available.
                sendMoneyViewModel.updateAliasValidity(
                    requireView().findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText).text.toString(),
                    requireView().findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked,
                    requireView().findViewById<TextInputEditText>(R.id.mBeneficiaryNicknameTextInputEditText).text.toString()
                )
                requireView().findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText)
                    .watch(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            sendMoneyViewModel.updateAliasValidity(
                                s.toString(),
                                requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText)
                                    .text.toString(),
                                requireView().findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked,
                                requireView().findViewById<TextInputEditText>(R.id.mBeneficiaryNicknameTextInputEditText).text.toString()
                            )
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    })
                requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText)
                    .watch(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            sendMoneyViewModel.updateAliasValidity(
                                requireView().findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text.toString(),
                                s.toString(),
                                requireView().findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked,
                                requireView().findViewById<TextInputEditText>(R.id.mBeneficiaryNicknameTextInputEditText).text.toString()
                            )
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    })
                // Unlike the IBAN branch, nickname edits revalidate here; this one reads all four
                // values from the view, including its own field.
                requireView().findViewById<TextInputEditText>(R.id.mBeneficiaryNicknameTextInputEditText)
                    .watch(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            sendMoneyViewModel.updateAliasValidity(
                                requireView().findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text.toString(),
                                requireView().findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText).text.toString(),
                                requireView().findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked,
                                requireView().findViewById<TextInputEditText>(R.id.mBeneficiaryNicknameTextInputEditText).text.toString()
                            )
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    })
            }
        }
    }

    /**
     * The view exists by onResume, so requireView inside updateTextWatchers does not throw here;
     * this also restores the watchers after the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        updateTextWatchers()
    }

    /**
     * Only stores the bank in selectedLookup; ServiceProviderObserver, registered in
     * onViewCreated, reacts to the change.
     */
    override fun onResult(bankDetails: BaseLookup) {
        viewModelBeneficiary.selectedLookup.value = bankDetails
    }

    /**
     * Static entry points let the helper classes reach the private view models and the extension
     * functions defined here.
     */
    companion object {

        /**
         * The four getters return lateinit view models, so calling them before onCreate throws.
         */
        @JvmStatic
        fun getAccountViewModel(fragment: RequestMoneyFragment) = fragment.viewModelAccount

        @JvmStatic
        fun getSendMoneyViewModel(fragment: RequestMoneyFragment) = fragment.sendMoneyViewModel

        @JvmStatic
        fun getBeneficiaryViewModel(fragment: RequestMoneyFragment) = fragment.viewModelBeneficiary

        @JvmStatic
        fun getAddBeneficiaryViewModel(fragment: RequestMoneyFragment) = fragment.addBeneficiaryViewModel

        /**
         * Wraps the createBeneficiaryAdapter extension so it can be called as a static method.
         */
        @JvmStatic
        fun getBeneficiaryAdapter(fragment: RequestMoneyFragment) = fragment.createBeneficiaryAdapter()

        /**
         * Create beneficiary adapter
         */
        fun RequestMoneyFragment.createBeneficiaryAdapter(): ArrayAdapter<BeneficiaryList> {
            // ArrayAdapter keeps a reference to the given list, so later additions to that same
            // list appear after notifyDataSetChanged, but a list assigned to beneficiaries
            // afterwards is not seen.
            val accAdapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                beneficiaries
            )
            return accAdapter
        }

        /**
         * Set amount-only layout
         */
        @JvmStatic
        fun RequestMoneyFragment.setAmountOnlyLayout() {
            // Set before updateTextWatchers at the end, which reads it to choose the amount-only
            // watcher.
            isAmountOnly = true
            arrayOf<View>(
                requireView().findViewById(R.id.mNewBeneficiaryGroup),
                requireView().findViewById(R.id.mMobileGroup),
                requireView().findViewById(R.id.mIbanGroup),
                requireView().findViewById<AppCompatTextView>(R.id.mBeneficiaryNicknameTitle),
                requireView().findViewById<TextInputLayout>(R.id.mBeneficiaryNicknameInputLayout),

                ).hide()
            // The beneficiary label and spinner become visible, and the contact icon is hidden
            // since only the mobile input uses it.
            arrayOf<View>(
                requireView().findViewById(R.id.mToBeneficiaryTextView),
                requireView().findViewById(R.id.mToBeneficiarySpinnerBeneficiariesList),
            ).show()
            arrayOf<View>(requireView().findViewById(R.id.mGetPhoneNumberContactImageView)).hide()
            // Swaps the watchers to match the amount-only layout.
            updateTextWatchers()
        }

        /**
         * Set beneficiary layout
         */
        @JvmStatic
        fun RequestMoneyFragment.setBeneficiaryLayout() {
            // Cleared first so the updateTextWatchers call at the end takes the IBAN or alias
            // branch.
            isAmountOnly = false
            arrayOf<View>(
                requireView().findViewById(R.id.mNewBeneficiaryGroup),
                requireView().findViewById(R.id.mMobileGroup),
                requireView().findViewById(R.id.mIbanGroup)
            ).show()
            // The nickname title and input are only ever shown here; an unchecked box leaves their
            // visibility as it was.
            val isNicknameChecked =
                requireView().findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked
            if (isNicknameChecked) arrayOf<View>(
                requireView().findViewById<AppCompatTextView>(R.id.mBeneficiaryNicknameTitle),
                requireView().findViewById<TextInputLayout>(R.id.mBeneficiaryNicknameInputLayout),
            ).show()
            // The saved-beneficiary spinner and its label are hidden while entering a new target.
            arrayOf<View>(
                requireView().findViewById(R.id.mToBeneficiaryTextView),
                requireView().findViewById(R.id.mToBeneficiarySpinnerBeneficiariesList),
            ).hide()
            val isMobileChecked =
                requireView().findViewById<AppCompatRadioButton>(R.id.mMobileNumberRadioButton).isChecked
            // Both groups were shown above, so this branch sets the final state: with the mobile
            // radio checked the mobile group and contact icon stay visible and the IBAN group is
            // hidden; otherwise only the IBAN group remains.
            if (isMobileChecked) {
                arrayOf<View>(
                    requireView().findViewById(R.id.mIbanGroup),
                ).hide()
                arrayOf<View>(
                    requireView().findViewById(R.id.mMobileGroup),
                ).show()
                arrayOf<View>(
                    requireView().findViewById(R.id.mGetPhoneNumberContactImageView)
                ).show()
            } else {
                arrayOf<View>(
                    requireView().findViewById(R.id.mMobileGroup),
                ).hide()
                arrayOf<View>(
                    requireView().findViewById(R.id.mIbanGroup),
                ).show()
                arrayOf<View>(
                    requireView().findViewById(R.id.mGetPhoneNumberContactImageView)
                ).hide()
            }
            // The watcher branch chosen here depends on progressVisible, not on which radio button
            // is checked.
            updateTextWatchers()
        }

        /**
         * Update text watchers
         */
        @JvmStatic
        fun RequestMoneyFragment.refreshTextWatchers() {
            // Same effect as updateTextWatchers, reachable as a companion extension.
            updateTextWatchers()
        }
    }
}
