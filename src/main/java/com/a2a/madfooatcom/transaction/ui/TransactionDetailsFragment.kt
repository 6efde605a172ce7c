/*
 * Shows the details of one TransactionHistory item received through navigation arguments, and
 * offers two follow-up actions: a return payment and a credit confirmation. onViewCreated fills
 * every label from that item, switches labels and colours between the sender and receiver layouts,
 * and registers the LiveData observers that drive progress and result dialogs. For a return
 * payment, the options menu opens a bottom sheet; the chosen amount lands in onItemClick and is
 * stored in viewModel.amount, whose observer calls navigateAfterAuth. The biometric or PIN outcome
 * comes back through one of the onResult overloads, which calls requestReturnPayment, and the
 * result reaches the returnPaymentResult observer. The apply button takes a separate path: it
 * opens a confirm screen whose callback calls sendCreditConfirmation, and the result arrives on
 * creditConfirmationResult.
 */
package com.a2a.madfooatcom.transaction.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.callback.CommunicationListener
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import com.a2a.madfooatcom.transaction.model.TransactionHistory
import app.AppNavDirections
import app.login.listener.LoginDirections
import app.network.mapping.LookUpEndpoint
import app.history.mapper.TransactionResults
import app.lookup.spinner.TransactionHistoryViewModel as HistoryConfirmViewModel
import app.history.result.TransactionHistoryResults
import app.transaction.history.TransactionHistoryViewModel
import app.transaction.ui.TransactionDetailsFragmentArgs
import app.util.ViewUtils
import unnamed.SessionHolder
import unnamed.TransactionConfirmClickListener
import unnamed.TransactionDetailsClickListener

/**
 * The fragment implements several listener interfaces so it can pass itself to the bottom sheet,
 * the confirm dialogs and the authentication screens, and receive their callbacks directly.
 */
class TransactionDetailsFragment : AbstractBaseFragment(), AdapterOnClickListener, ResultCallBack,
    BiometricAthListener, BiometricCancelListener {

    /**
     * Assigned from the navigation arguments in onCreateView, so it is null before the view
     * exists; every later read uses safe calls and falls back to an empty string, "-" or "0".
     */
    @JvmField var transactionHistory: TransactionHistory? = null
    lateinit var viewModel: TransactionHistoryViewModel
    lateinit var confirmViewModel: HistoryConfirmViewModel
    private lateinit var providersViewModel: ProvidersBeneficiariesViewModel

    /**
     * The delegate reads the fragment's arguments lazily on first access, which happens in
     * onCreateView.
     */
    private val navArgs: TransactionDetailsFragmentArgs by navArgs()
    @JvmField var defaultText = ""
    /**
     * Holds the bank description found by matching cdtrBic in onViewCreated; it stays empty when
     * nothing matches, and the provider label then shows "-".
     */
    var providerName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so their LiveData keeps its last value
        // across view recreation while the fragment lives.
        viewModel = ViewModelProvider(this).get(TransactionHistoryViewModel::class.java)
        confirmViewModel = ViewModelProvider(this).get(HistoryConfirmViewModel::class.java)

        providersViewModel = ViewModelProvider(this).get(ProvidersBeneficiariesViewModel::class.java)
        // Starts the PSP lookup before any view exists; the observers added in onViewCreated turn
        // the progress indicator on and off from its events.
        providersViewModel.fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.PSP.lookupKey)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is only shown once setHasOptionsMenu(true) has been called, which happens only
        // on the apply-button branch in onViewCreated.
        activity?.menuInflater?.inflate(R.menu.transaction_return_payment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_transaction_details, container, false)
        transactionHistory = navArgs.transactionItem
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the return-payment sheet with the transaction amount, or "" if that is null, and
        // passes this fragment as the listener whose onItemClick receives the chosen amount.
        if (item.itemId == R.id.returnPayment) {
            findNavController().navigate(
                AppNavDirections.actionToReturnPaymentBottomSheetFragment(
                    transactionHistory?.amount ?: "",
                    this
                )
            )
        }

        // Returning false leaves the selection open to other handlers even after this item is
        // handled.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lookup observers show progress only while the event equals Loading; any other
        // value, including null, hides it.
        providersViewModel.pspResultEvent.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(it: Any?) {
                super@TransactionDetailsFragment.showProgress(it == LookUpEndpoint.LookUpResult.Loading)
            }
        })

        providersViewModel.banksResultEvent.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(it: Any?) {
                super@TransactionDetailsFragment.showProgress(it == LookUpEndpoint.LookUpResult.Loading)
            }
        })

        view.findViewById<AppCompatTextView>(R.id.mTransactionIDValueTextAppCompatTextView).text =
            transactionHistory?.referanceNumber

        // The merchant name row appears only when the name matches one of these two exact strings;
        // every other name, and null, hides both the label and the value.
        if (transactionHistory?.name == "UWallet Card Payment" || transactionHistory?.name == "UWallet Card Payment - Reversal") {
            view.findViewById<AppCompatTextView>(R.id.mMerchantNameValueTextAppCompatTextView).text =
                transactionHistory?.MerchantName ?: ""

            view.findViewById<AppCompatTextView>(R.id.merchantNameLabelTextAppCompatTextView).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.mMerchantNameValueTextAppCompatTextView).visibility = View.VISIBLE
        } else {
            view.findViewById<AppCompatTextView>(R.id.merchantNameLabelTextAppCompatTextView).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.mMerchantNameValueTextAppCompatTextView).visibility = View.GONE
        }

        // The English name and nameAr are both passed to ViewUtils.formatValue; when name is null
        // the field is set to an empty string.
        view.findViewById<AppCompatTextView>(R.id.mTransactionTypeValueTextAppCompatTextView).text =
            transactionHistory?.name?.let { ViewUtils.formatValue(it, transactionHistory?.nameAr) } ?: ""

        // The billing number row is hidden for both null and empty values and shown with the
        // number otherwise.
        if (transactionHistory?.billingNumber.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.mBillingNumberLabelTextAppCompatTextView).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.mBillingNumberValueTextAppCompatTextView).visibility = View.GONE
        } else {
            view.findViewById<AppCompatTextView>(R.id.mBillingNumberLabelTextAppCompatTextView).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.mBillingNumberValueTextAppCompatTextView)
                .apply {
                    visibility = View.VISIBLE
                    text = transactionHistory?.billingNumber
                }
        }

        // An empty transactionType selects the receiver-oriented labels and swaps which fields
        // fill the account and details rows. A null transactionType does not equal "", so it takes
        // the else branch with sender labels.
        if (transactionHistory?.transactionType == "") {
            view.findViewById<AppCompatTextView>(R.id.mReceiverValueTextAppCompatTextView).text =
                transactionHistory?.reciver
            view.findViewById<AppCompatTextView>(R.id.mReceiverLabelTextAppCompatTextView).text =
                getString(R.string.receiver)
            view.findViewById<AppCompatTextView>(R.id.mToAccountLabelTextAppCompatTextView).text =
                getString(R.string.from_account)
            view.findViewById<AppCompatTextView>(R.id.mSenderDetailsLabelTextAppCompatTextView).text =
                getString(R.string.receiver_details)
            view.findViewById<AppCompatTextView>(R.id.mSenderNameLabelTextAppCompatTextView).text =
                getString(R.string.receiver_name)

            // The sender fills the account row here; when it is null or empty the row shows "-".
            view.findViewById<AppCompatTextView>(R.id.mToAccountValueTextAppCompatTextView).text =
                if (!transactionHistory?.sender.isNullOrEmpty()) transactionHistory?.sender else "-"

            view.findViewById<AppCompatTextView>(R.id.mSenderDetailsValueTextAppCompatTextView).text =
                if (!transactionHistory?.reciver.isNullOrEmpty()) transactionHistory?.reciver else "-"

            view.findViewById<AppCompatTextView>(R.id.mSenderNameValueTextAppCompatTextView).text =
                transactionHistory?.cdtrName
        } else {
            // The apply button and the return-payment menu are enabled only when srvCode is "" or
            // "P2PReceivePayment". A null srvCode matches neither, so both stay unavailable.
            if (transactionHistory?.srvCode == "" || transactionHistory?.srvCode == "P2PReceivePayment") {
                view.findViewById<AppCompatButton>(R.id.mApplyAppCompatButton).apply {
                    visibility = View.VISIBLE
                    setHasOptionsMenu(true)
                }
            }

            view.findViewById<AppCompatTextView>(R.id.mReceiverValueTextAppCompatTextView).text =
                transactionHistory?.sender
            view.findViewById<AppCompatTextView>(R.id.mReceiverLabelTextAppCompatTextView).text =
                getString(R.string.sender)
            view.findViewById<AppCompatTextView>(R.id.mToAccountLabelTextAppCompatTextView).text =
                getString(R.string.to_account)
            view.findViewById<AppCompatTextView>(R.id.mSenderDetailsLabelTextAppCompatTextView).text =
                getString(R.string.sender_details)
            view.findViewById<AppCompatTextView>(R.id.mSenderNameLabelTextAppCompatTextView).text =
                getString(R.string.sender_name)

            // On this branch the roles are reversed: the receiver fills the account row and the
            // sender fills the details row, each showing "-" when blank.
            view.findViewById<AppCompatTextView>(R.id.mToAccountValueTextAppCompatTextView).text =
                if (!transactionHistory?.reciver.isNullOrEmpty()) transactionHistory?.reciver else "-"

            view.findViewById<AppCompatTextView>(R.id.mSenderDetailsValueTextAppCompatTextView).text =
                if (!transactionHistory?.sender.isNullOrEmpty()) transactionHistory?.sender else "-"

            view.findViewById<AppCompatTextView>(R.id.mSenderNameValueTextAppCompatTextView).text =
                transactionHistory?.dbtrName
        }

        view.findViewById<AppCompatTextView>(R.id.mDateValueTextAppCompatTextView).text =
            transactionHistory?.date
        view.findViewById<AppCompatTextView>(R.id.mTimeValueTextAppCompatTextView).text =
            transactionHistory?.time

        // The provider is resolved by finding the first bank in the session profile whose code
        // equals cdtrBic. Its eDesc and aDesc go through formatValue, and a missing bank or a null
        // eDesc gives "".
        if (!transactionHistory?.cdtrBic.isNullOrEmpty()) {
            val item =
                SessionHolder.session.custProfile?.bankList?.firstOrNull { it?.code == transactionHistory?.cdtrBic }

            providerName = item?.eDesc?.let { desc -> ViewUtils.formatValue(desc, item.aDesc) } ?: ""
        }

        view.findViewById<AppCompatTextView>(R.id.mProviderValueTextAppCompatTextView).text =
            if (providerName.isNotEmpty()) providerName else "-"

        view.findViewById<AppCompatTextView>(R.id.mPurposeValueTextAppCompatTextView).text =
            transactionHistory?.ctgyPurp
        view.findViewById<AppCompatTextView>(R.id.mStatusValueTextAppCompatTextView).text =
            transactionHistory?.status
        // Amount, fees and total each combine their English value with the matching Ar field; a
        // null English value sets the text to null.
        view.findViewById<AppCompatTextView>(R.id.mAmountValueTextAppCompatTextView).text =
            transactionHistory?.amount?.let { ViewUtils.formatValue(it, transactionHistory?.amountAr) }
        view.findViewById<AppCompatTextView>(R.id.mFeesValueTextAppCompatTextView).text =
            transactionHistory?.fees?.let { ViewUtils.formatValue(it, transactionHistory?.feesAr) }
        view.findViewById<AppCompatTextView>(R.id.mTotalAmountValueTextAppCompatTextView).text =
            transactionHistory?.total?.let { ViewUtils.formatValue(it, transactionHistory?.totalAr) }

        // The same empty-transactionType test colours the total red; every other value, including
        // null, colours it green.
        if (transactionHistory?.transactionType == "") {
            view.findViewById<AppCompatTextView>(R.id.mTotalAmountValueTextAppCompatTextView)
                .setTextAppearance(
                    context,
                    R.style.RedTextAmountLastTransaction14sspAppCompactTextView
                )
        } else {
            view.findViewById<AppCompatTextView>(R.id.mTotalAmountValueTextAppCompatTextView)
                .setTextAppearance(
                    context,
                    R.style.GreenMyriadProRegular14sspAppCompactTextView
                )
        }

        // The state is cast to a nullable DetailResult, and progress is shown while it equals
        // DetailIdle. On success, the header result's eDesc and aDesc are formatted into the
        // message, and the listener gets code 0. On failure, the throwable is mapped with code 1,
        // and any other state falls through without action.
        viewModel.returnPaymentResult.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(it: Any?) {
                val state = it as TransactionHistoryResults.DetailResult?

                showProgress(state == TransactionHistoryResults.DetailResult.DetailIdle)
                when (state) {
                    is TransactionHistoryResults.DetailResult.DetailSuccess ->
                        showSuccessResponse(
                            TransactionDetailsClickListener(0, this@TransactionDetailsFragment),
                            state.response.a2AResponse?.header?.result?.eDesc?.let {
                                ViewUtils.formatValue(
                                    it,
                                    state.response.a2AResponse?.header?.result?.aDesc
                                )
                            },
                        )

                    is TransactionHistoryResults.DetailResult.DetailFailure ->
                        mapPayError(
                            TransactionDetailsClickListener(
                                1,
                                this@TransactionDetailsFragment
                            ), state.throwable
                        )
                }
            }
        })
        // Any value emitted on amount starts authentication, including one set in onItemClick.
        // Because LiveData delivers its current value to a new observer, a recreated view with an
        // amount already stored also triggers navigateAfterAuth.
        viewModel.amount.observe(getViewLifecycleOwner(), object : Observer<Any?> {
            override fun onChanged(it: Any?) {
                navigateAfterAuth()
            }
        })

        // The confirm screen receives a Parcelable CommunicationListener. Its onExecute sends the
        // credit confirmation for the reference number, or "" if that is null. writeToParcel
        // writes no fields, so the listener carries no parcelled data.
        view.findViewById<AppCompatButton>(R.id.mApplyAppCompatButton).setOnClickListener {
            findNavController().navigate(AppNavDirections.actionConfirmTransaction(
                object : Parcelable, CommunicationListener {
                    override fun onExecute() {
                        confirmViewModel.sendCreditConfirmation(transactionHistory?.referanceNumber ?: "")
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                    }
                })
            )
        }

        // This works like the return-payment observer but uses HistoryResult: progress shows while
        // the state is Loading, success and failure use TransactionConfirmClickListener with codes
        // 0 and 1, and other states are ignored.
        confirmViewModel.creditConfirmationResult.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(it: Any?) {
                val state = it as TransactionResults.HistoryResult?

                showProgress(state == TransactionResults.HistoryResult.Loading)
                when (state) {
                    is TransactionResults.HistoryResult.Success ->
                        showSuccessResponse(
                            TransactionConfirmClickListener(
                                0,
                                this@TransactionDetailsFragment
                            ), state.response.a2aResponse?.header?.result?.eDesc?.let {
                                ViewUtils.formatValue(
                                    it,
                                    state.response.a2aResponse?.header?.result?.aDesc
                                )
                            },
                        )

                    is TransactionResults.HistoryResult.Failure ->
                        mapPayError(
                            TransactionConfirmClickListener(
                                1,
                                this@TransactionDetailsFragment
                            ), state.throwable
                        )
                }
            }
        })
    }

    // Uses biometrics when they are enabled for this device and the profile has no PIN authentication, otherwise asks for the PIN.
    private fun navigateAfterAuth() {
        val directions: NavDirections
        // Only an explicit false takes the biometric path; a null profile or null flag falls
        // through to the PIN screen.
        if (SessionHolder.session.custProfile?.pINAuthentic == false) {
            if (SessionHolder.session.custProfile?.deviceIDTrBioAuth == MyApp.androidId) {
                // On API 28 and above, the system biometric prompt is shown in place and the
                // method returns without navigating; its outcome arrives through the
                // BiometricAthListener callbacks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BiometricPromptUtility.instance.authenticate(this, this)
                    return
                }
                // Below API 23, neither a prompt nor a navigation happens, so the return-payment
                // flow stops here. Between API 23 and API 27, for example API 26 with a matching
                // device ID, the biometric authentication screen opens.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return
                }
                directions = LoginDirections.toBiometricAuth(this, this)
            } else {
                directions = LoginDirections.toResultPin(this)
            }
        } else {
            directions = LoginDirections.toResultPin(this)
        }
        findNavController().navigate(directions)
    }

    /**
     * Only stores the amount; the amount observer registered in onViewCreated reacts and starts
     * authentication.
     */
    override fun onItemClick(position: Int, amount: String) {
        viewModel.amount.value = amount
    }

    /**
     * Type 0 records biometric authentication and type 1 records fingerprint authentication. Each
     * branch clears the other flag and the PIN, then requests the return payment with the stored
     * amount ("0" when absent) and the reference number. Other types are ignored.
     */
    override fun onResult(type: Int) {
        when (type) {
            0 -> {
                viewModel.isBiometricAuth.value = true
                viewModel.isFingerprintAuth.value = null
                viewModel.pin.value = ""
                viewModel.requestReturnPayment(
                    viewModel.amount.value ?: "0",
                    transactionHistory?.referanceNumber ?: "",
                    ""
                )
            }

            1 -> {
                viewModel.isFingerprintAuth.value = true
                viewModel.pin.value = ""
                viewModel.isBiometricAuth.value = null
                viewModel.requestReturnPayment(
                    viewModel.amount.value ?: "0",
                    transactionHistory?.referanceNumber ?: "",
                    ""
                )
            }

            else -> {
            }
        }
    }

    /**
     * On the PIN path, the entered value becomes the PIN and both biometric flags are cleared
     * before the same return-payment request is sent.
     */
    override fun onResult(value: String?) {
        viewModel.pin.value = value
        viewModel.isFingerprintAuth.value = null
        viewModel.isBiometricAuth.value = null
        viewModel.requestReturnPayment(
            viewModel.amount.value ?: "0",
            transactionHistory?.referanceNumber ?: "",
            ""
        )
    }

    /**
     * Exposes the private providers view model to code outside the fragment.
     */
    fun getProvidersViewModel() = providersViewModel

    /**
     * Does nothing, so cancelling leaves the stored amount and authentication flags as they were.
     */
    override fun onCancel2() {

    }
}
