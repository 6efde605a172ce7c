/*
 * Shows the details of one request-history transaction passed in through navigation arguments. For
 * a successful incoming transfer it also offers a button that sends a credit confirmation.
 * onCreate builds both view models, onCreateView copies the TrxDetail out of the arguments, and
 * onViewCreated sets the button state, wires observers and click handling, then fills the fields
 * from that detail. The string codes of the two nested enums decide labels, colours and which
 * views appear. The confirmation request goes out through confirmListener, which passes the
 * transaction id to the history view model.
 */
package com.a2a.madfooatcom.financialServices.requesthistory.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.CommunicationListener
import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel

import app.history.ui.LookupStateObserver
import app.history.ui.PaymentActionClickListener
import app.history.ui.RequestTransactionDetailsArgs
import app.history.ui.ResponseObserver
import app.history.ui.SelectedLookupObserver
import app.lookup.spinner.TransactionHistoryViewModel

import app.util.setAmount
import app.util.setVisible
import app.util.showViews
import app.util.toDate
import app.util.toDisplayDate
import app.util.toDisplayTime

import kotlinx.android.synthetic.main.fragment_request_transaction_details.*
import kotlinx.android.synthetic.main.fragment_request_transaction_details.view.*

class RequestTransactionDetailsFragment : AbstractBaseFragment() {

    // Both view models are lateinit and are assigned in onCreate, which runs before onViewCreated
    // reads them; reading them earlier throws UninitializedPropertyAccessException.
    lateinit var viewModel: TransactionHistoryViewModel
    lateinit var addBeneficiaryViewModel: AddBeneficiariesViewModel
    // Null until onCreateView copies it from the navigation arguments; reads go through safe
    // calls, so a missing detail leaves most fields empty or on fallback text.
    @JvmField var trxDetail: TrxDetail? = null
    private val navArgs: RequestTransactionDetailsArgs by navArgs()
    // Read only once, in onViewCreated, where an empty value is shown as "-"; a later change does
    // not refresh the view.
    @JvmField var providerName = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_request_transaction_details, container, false)
        // Re-read on every view creation, so a recreated view shows the same argument detail.
        trxDetail = navArgs.transactionItem
        return view
    }





    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBeneficiaryViewModel.fetchLookUp(AddBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey)

        // Only an incoming ("I") transaction whose status is "ACSP" shows the button, labelled to
        // send a confirmation; every other type and status combination hides it.
        if (trxDetail?.transactionType == TransactionType.Incoming.code){
            if (trxDetail?.status == StatusPayment.Success.code){
                view.mApplyAppCompatButton.setVisible(true)
                view.mApplyAppCompatButton.text =getString(R.string.send_confirmation_transaction)
            }
            else {
                view.mApplyAppCompatButton.setVisible(false)}
        }
        else if (trxDetail?.transactionType == TransactionType.Outgoing.code) {
            // An outgoing success sets the button's status label but still hides the button.
            if (trxDetail?.status == StatusPayment.Success.code){
                view.mApplyAppCompatButton.setVisible(false)
                view.mApplyAppCompatButton.text =getString(R.string.get_transaction_status)
            }else {
                view.mApplyAppCompatButton.setVisible(false)
            }
        }
        else {
            view.mApplyAppCompatButton.setVisible(false)
        }

        view.mApplyAppCompatButton.setOnClickListener(PaymentActionClickListener(this))

        // Binding to viewLifecycleOwner rather than the fragment detaches these observers with the
        // view, so they do not pile up when the view is recreated.
        viewModel.creditConfirmationResult.observe(viewLifecycleOwner, ResponseObserver<Any>(this))
        addBeneficiaryViewModel.lookUpBankResult.observe(viewLifecycleOwner, LookupStateObserver<Any>(this))
        addBeneficiaryViewModel.lookupsResult.observe(viewLifecycleOwner, SelectedLookupObserver<Any>(this))


        view.mTransactionIDValueTextAppCompatTextView.text =trxDetail?.transactionId
        // Only code "O" takes the outgoing branch; "I", a null detail or any other code falls to
        // the incoming labels. For example, "X" shows the to-account and sender fields with the
        // green amount style.
        if (trxDetail?.transactionType == TransactionType.Outgoing.code){
            view.mTransactionTypeValueTextAppCompatTextView.text =getString(R.string.outword_payemnt)
            mToAccountLabelTextAppCompatTextView.text =getString(R.string.from_account)
            mSenderDetailsLabelTextAppCompatTextView.text =getString(R.string.receiver_details)
            mSenderNameLabelTextAppCompatTextView.text =getString(R.string.receiver_name)
            mToAccountValueTextAppCompatTextView.text =trxDetail?.fromAccount
            // Null or empty receiver details are shown as "-" rather than as blank text.
            mSenderDetailsValueTextAppCompatTextView.text =if (!trxDetail?.receiverDetails.isNullOrEmpty())trxDetail?.receiverDetails else "-"
            mSenderNameValueTextAppCompatTextView.text =trxDetail?.receiverName
            view.mTotalAmountValueTextAppCompatTextView.setTextAppearance(context ,R.style.RedTextAmountLastTransaction14sspAppCompactTextView )
        }else {
            view.mTransactionTypeValueTextAppCompatTextView.text =getString(R.string.inword_payment)
            mToAccountLabelTextAppCompatTextView.text =getString(R.string.to_account)
            mSenderDetailsLabelTextAppCompatTextView.text =getString(R.string.sender_details)
            mSenderNameLabelTextAppCompatTextView.text =getString(R.string.sender_name)
            mToAccountValueTextAppCompatTextView.text =trxDetail?.toAccount
            mSenderDetailsValueTextAppCompatTextView.text =if (!trxDetail?.senderDetails.isNullOrEmpty())trxDetail?.senderDetails else "-"
            mSenderNameValueTextAppCompatTextView.text =trxDetail?.senderName
            view.mTotalAmountValueTextAppCompatTextView.setTextAppearance(context ,R.style.GreenMyriadProRegular14sspAppCompactTextView )

        }
        view.mProviderValueTextAppCompatTextView.text = if (providerName.isNotEmpty()) providerName else "-"
        view.mPaymentPurposeValueTextAppCompatTextView.text =trxDetail?.paymentPurpose
        val date=trxDetail?.transactionDate
        // If there is no date, or the conversion yields null, the date and time fields are set to
        // empty text.
        view.mDateValueTextAppCompatTextViewNew.text =(trxDetail?.transactionDate?.toDate())?.toDisplayDate() ?:""
        view.mTimeValueTextAppCompatTextViewNew.text =(date?.toDate())?.toDisplayTime() ?:""
        // The amount and the total receive the same value and fees are shown as "-". With a null
        // detail, Kotlin's nullable toString passes the text "null".
        view.mAmountValueTextAppCompatTextView.setAmount(trxDetail?.amount.toString())
        view.mFeesValueTextAppCompatTextView.text ="-"
        view.mTotalAmountValueTextAppCompatTextView.setAmount(trxDetail?.amount.toString())

        // An "EXPRD" or unknown status matches no branch, so the status view keeps the text and
        // colour it was inflated with.
        if (trxDetail?.status == StatusPayment.Pending.code){
            view.mStatusAmountValueTextAppCompatTextView.text =view.mStatusAmountValueTextAppCompatTextView.context.getString(R.string.pending)
            view.mStatusAmountValueTextAppCompatTextView.setTextColor(ContextCompat.getColor(view.mStatusAmountValueTextAppCompatTextView.context, R.color.pend_color))
        }
        else if (trxDetail?.status == StatusPayment.Success.code) {
            view.mStatusAmountValueTextAppCompatTextView.text =view.mStatusAmountValueTextAppCompatTextView.context.getString(R.string.success)
            view.mStatusAmountValueTextAppCompatTextView.setTextColor(ContextCompat.getColor(view.mStatusAmountValueTextAppCompatTextView.context, R.color.green))
        }
        else if (trxDetail?.status == StatusPayment.Rejected.code){
            view.mStatusAmountValueTextAppCompatTextView.text =view.mStatusAmountValueTextAppCompatTextView.context.getString(R.string.rejected)
            view.mStatusAmountValueTextAppCompatTextView.setTextColor(ContextCompat.getColor(view.mStatusAmountValueTextAppCompatTextView.context, R.color.red))

            // The rejected label and reason are revealed only in this branch, so other statuses
            // keep them in their inflated state.
            showViews(view.mRejectedLabelTextAppCompatTextView ,mRejectedReasonValueTextAppCompatTextView)
            mRejectedReasonValueTextAppCompatTextView.text =trxDetail?.rejectReason
        }
    }

    // onExecute sends the confirmation for the current transaction id, falling back to an empty id
    // when none is set; it reads trxDetail at call time, not at creation.
    @JvmField val confirmListener: CommunicationListener = object : CommunicationListener, Parcelable {
        override fun onExecute() {
            viewModel.sendCreditConfirmation(trxDetail?.transactionId?:"")
        }

        override fun describeContents(): Int = 0

        // Both Parcelable members are empty, so this object writes no data into a parcel.
        override fun writeToParcel(dest: Parcel?, flags: Int) {}
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes both view models to this fragment, so they survive
        // configuration changes but are not shared with other screens.
        viewModel = ViewModelProvider(this).get(TransactionHistoryViewModel::class.java)
        addBeneficiaryViewModel = ViewModelProvider(this).get(AddBeneficiariesViewModel::class.java)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /** The bank look-ups' view model, which the Java observers of this screen reach it through. */
        @JvmStatic
        fun requireBeneficiaryViewModel(fragment: RequestTransactionDetailsFragment) = fragment.addBeneficiaryViewModel
    }



    // Matched against TrxDetail.transactionType by exact string equality, so a code differing only
    // in case matches neither entry.
    enum class TransactionType(@JvmField val code :String) {
        Outgoing("O"),
        Incoming("I")

    }
    enum class StatusPayment(@JvmField val code :String) {
        Success("ACSP"),
        Rejected("RJCT"),
        Pending("PEND"),
        /**
         * Expired is not checked anywhere in this class; it falls through the status branches
         * above.
         */
        Expired("EXPRD")
    }
}
