/*
 * Shows one incoming payment request, passed in as a navigation argument, lets the user pick a
 * paying account, and leads either to a confirmation screen or to a rejection-reason picker.
 * onCreate must create both view models before onViewCreated uses them. onViewCreated fills the
 * fields from the argument and the session profile, then observes two LiveData streams: account
 * results fill the spinner and balance, and approval results show a success or error dialog.
 * Reject and approve clicks go through NavigateAction. The reject path hands confirmReject to the
 * reason screen, and its onResult sends the RejectPayment call and posts the outcome to the
 * approval stream.
 */
package com.a2a.madfooatcom.financialServices.pendingrequests.view

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.state.AccountResults
import app.account.viewmodel2.AccountSelectedListener
import app.account.viewmodel2.AccountViewModel
import app.pending.mapping.TransactionResults
import app.transaction.a2a.ApprovePendingRequestPostData
import app.pending.ui.DashboardPopClickListener
import app.pending.ui.IncomingRequestsConfirmationDirections
import app.pending.ui.IncomingRequestsDetailsClickListener
import app.pending.ui.IncomingRequestsDetailsFragmentArgs
import app.pending.ui.NoOpClickListener
import app.pending.ui.RejectionReasonDirections
import app.payment.livedata.PendingRequestViewModel
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.callback.BankIPSResultListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_incoming_requests_details.view.*
import unnamed.UserSession
import app.util.ViewUtils

class IncomingRequestsDetailsFragment : AbstractBaseFragment() {


    /**
     * Holds the transactionData shown here. It is read lazily, so it is only valid once the
     * fragment has its arguments.
     */
    private val args: IncomingRequestsDetailsFragmentArgs by navArgs()

    /**
     * Travels as a navigation argument to the rejection-reason screen, so it must be Parcelable.
     * It is an inner object, so onResult can reach the fragment's args and pendingViewModel.
     */
    private val confirmReject = object : BankIPSResultListener, Parcelable {

        // Sends the reject request for the chosen reason and posts the result to the pending view model
        override fun onResult(bankItem: BaseLookup?) {
            // Captured up front so the subscription below posts to and is disposed with this view
            // model's composite disposable.
            val viewModel = pendingViewModel
            val referenceNumber = args.transactionData.referenceNumber ?: ""
            // A null bankItem sends empty reason code and description rather than failing.
            val reasonCode = bankItem?.code ?: ""
            val reasonDescription = bankItem?.eDesc ?: ""

            // Every field is set through safe calls, so any null level of the request tree leaves
            // that field unset without an error.
            val request = ApprovePendingRequestPostData()
            request.a2ARequest?.header?.srvID = "RejectPayment"
            request.a2ARequest?.body?.subscriber?.subId =
                UserSession.instance.custProfile?.subID.toString()
            request.a2ARequest?.body?.paymentInfo?.accountNumber =
                UserSession.instance.custProfile?.accountSelect?.accountNumber
            request.a2ARequest?.body?.paymentInfo?.reasonDescription = reasonDescription
            request.a2ARequest?.body?.paymentInfo?.reasonCode = reasonCode
            request.a2ARequest?.body?.paymentInfo?.referenceNumber = referenceNumber

            // Chain order matters. startWith emits Empty first so the observer shows progress, and
            // onErrorReturn turns any error, including the mapped network and response errors,
            // into Failure so the stream never errors. The network work runs on the io scheduler,
            // and results are posted on the main thread.
            DaoEndPoints.approvePendingRequest(request)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<TransactionResults.ResultBase> { response -> TransactionResults.ResultBase.Success(response.body()!!) }
                .onErrorReturn { throwable -> TransactionResults.ResultBase.Failure(throwable) }
                .startWith(TransactionResults.ResultBase.Empty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.approvalResult.postValue(it) }
                .addTo(viewModel.compositeDisposable)
        }

        // Returns 0 because the parcel carries no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Writes nothing, so only the live object reference carries the listener to the next
        // screen.
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * Both are assigned in onCreate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountViewModel : AccountViewModel
    lateinit var pendingViewModel: PendingRequestViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_incoming_requests_details, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountViewModel.loadAccounts()

        view.mSenderValueTextAppCompatTextView.text = args.transactionData.sender
        view.mReferenceValueTextAppCompatTextView.text = args.transactionData.referenceNumber
        view.mSenderNameValueTextAppCompatTextView.text = args.transactionData.senderName

        // Keeps every bank whose code matches the request's bank code; only the first match is
        // used below.
        var bankName = UserSession.instance.custProfile?.bankList?.filter { rejectItem -> args.transactionData.bankCode == rejectItem?.code }

        ViewUtils.setAmount(view.mFeesValueTextAppCompatTextView, "")

        /*PROVIDER*/
        view.mProviderValueTextAppCompatTextView.text =
            if (bankName != null && bankName.isNotEmpty() && bankName[0]?.eDesc != null)
                ViewUtils.localize(
                    bankName[0]?.eDesc!!,
                    bankName[0]?.aDesc
                )
            else
                null

        /*PURPOSE*/
        view.mPurposeValueTextAppCompatTextView.text = "------"

        /*DATE AND TIME*/
        var date = args.transactionData.dateTime ?: ""

        // Shows an empty date when dateTime is missing or cannot be parsed.
        view.mDateValueTextAppCompatTextView.text =
            if (args.transactionData.dateTime != null)
                ViewUtils.parseDate(args.transactionData.dateTime!!)?.let { mtDt ->
                    ViewUtils.formatDate(
                        mtDt
                    )
                } ?: ""
            else
                ""

        view.mTimeValueTextAppCompatTextView.text = ViewUtils.formatTime(ViewUtils.parseDate(date))

        // Amount and total both show the request amount, with an empty string when it is null.
        ViewUtils.setAmount(view.mAmountValueTextAppCompatTextView,
            if (args.transactionData.amount != null)
                args.transactionData.amount!!
            else
                "")

        ViewUtils.setAmount(view.mTotalAmountValueTextAppCompatTextView,
            if (args.transactionData.amount != null)
                args.transactionData.amount!!
            else
                "")


        // Empty means loading, so progress shows only until Success or Failure arrives.
        accountViewModel.also { profileViewModel ->
            profileViewModel.accountResult.observe(viewLifecycleOwner) { result ->

                showProgress(result == AccountResults.AccountResult.Empty)

                when (result) {
                    // We will process result in fragment
                    is AccountResults.AccountResult.Success -> {

                        // An empty or missing account list leaves the spinner and the session's
                        // selected account untouched.
                        if(!result.response.a2AResponse?.body?.accounts.isNullOrEmpty()) {

                            // Accounts are stored on the view model so the accountCount observer
                            // and the spinner listener index into the same list.
                            accountViewModel.accounts = result.response.a2AResponse?.body?.accounts ?: emptyList()

                            /*SELECTED ACCOUNT, FIRST BY DEFAULT*/
                            UserSession.instance.custProfile?.accountSelect = accountViewModel.accounts[accountViewModel.accountCount.value ?: 0]

                            // Uses item_spinner with mSpinnerTextView as the text field for each
                            // account entry.
                            val accountsSpinnerAdapter = ArrayAdapter(
                                requireContext(),
                                R.layout.item_spinner, R.id.mSpinnerTextView, accountViewModel.accounts
                            )

                            view.mAccountAppCompatSpinner.adapter = accountsSpinnerAdapter
                            view.mAccountAppCompatSpinner.onItemSelectedListener = AccountSelectedListener(accountViewModel)
                            // Restores the remembered index, 0 by default, so the spinner matches
                            // the accountSelect written to the session above.
                            view.mAccountAppCompatSpinner.setSelection(accountViewModel.accountCount.value ?: 0)

                            ViewUtils.setAmount(view.mAvailableBalanceValue, accountViewModel.accounts[0]?.balance ?: "")
                        }
                    }
                    is AccountResults.AccountResult.Failure -> {
                        // Shows the error through mapPayError with a listener chain built around
                        // this fragment.
                        mapPayError(
                            IncomingRequestsDetailsClickListener(
                                ConfirmClickListener(this)
                            ), result.throwable)
                    }
                }
            }
            // Each new selected index shows that account's balance; for example, index 2 shows
            // accounts[2].balance, or empty when it is null.
            accountViewModel.accountCount.observe(viewLifecycleOwner) { temp ->
                ViewUtils.setAmount(view.mAvailableBalanceValue, accountViewModel.accounts[temp]?.balance ?: "")
            }
        }


        // Kind 0 means reject and kind 1 means approve in NavigateAction.
        view.mRejectButton.clicks().subscribe(NavigateAction(0, this)).isDisposed

        view.mApproveButton.clicks().subscribe(NavigateAction(1, this)).isDisposed

        var popClickListener: DashboardPopClickListener

        // Receives the outcome that confirmReject.onResult posts, on this fragment's view
        // lifecycle.
        pendingViewModel.approvalResult.observe(viewLifecycleOwner) { result ->

            showProgress(result == TransactionResults.ResultBase.Empty)

            when (result) {
                // We will process result in fragment
                is TransactionResults.ResultBase.Success -> {
                    // The success dialog's listener wraps this fragment so closing it can lead
                    // back to the dashboard.
                    popClickListener = DashboardPopClickListener(BackClickListener(this))
                    // The message is the localized header result description, or null when the
                    // header or its eDesc is missing.
                    showSuccessResponse(popClickListener,
                        result.response.a2AResponse?.header?.result?.let { resultInfo ->
                            resultInfo.eDesc?.let { eDesc -> ViewUtils.localize(eDesc, resultInfo.aDesc) }
                        })
                }
                is TransactionResults.ResultBase.Failure -> {
                    // Failures show the mapped error with a listener that takes no further action.
                    mapPayError(NoOpClickListener.INSTANCE, result.throwable)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so they survive configuration changes but
        // not the fragment itself.
        this.accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        this.pendingViewModel = ViewModelProvider(this)[PendingRequestViewModel::class.java]

        accountViewModel.loadAccounts()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Hands the fragment to the retry listener of the accounts' look-up. */
    class ConfirmClickListener(@JvmField val fragment: IncomingRequestsDetailsFragment)

    /** Hands the fragment to the listener that goes back to the dashboard after the reply. */
    class BackClickListener(@JvmField val fragment: IncomingRequestsDetailsFragment)

    companion object {
        /**
         * Gives static access to the fragment's account view model.
         */
        @JvmStatic
        fun getAccountViewModel(fragment: IncomingRequestsDetailsFragment) = fragment.accountViewModel
    }

    /**
     * Serves as the click consumer for both buttons, and kind picks the destination. The emitted
     * value t is ignored.
     */
    class NavigateAction<T>(

        private val kind: Int,
        private val owner: IncomingRequestsDetailsFragment
    ) : Consumer<T> {
        override fun accept(t: T) {
            when (kind) {
                0 -> {
                    // Passes confirmReject so the reason screen can report the chosen reason back
                    // to this fragment.
                    val directions =
                        RejectionReasonDirections(owner.confirmReject)
                    owner.findNavController().navigate(directions)
                }
                1 -> {
                    // Approval moves on to the confirmation screen with the same transaction data;
                    // no request is sent from here.
                    val directions =
                        IncomingRequestsConfirmationDirections(owner.args.transactionData)

                    owner.findNavController().navigate(directions)
                }
                else -> throw NullPointerException()
            }
        }
    }
}
