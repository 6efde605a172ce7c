/*
 * Shows the details of one outgoing request, which arrives as transactionData in the navigation
 * arguments. onViewCreated fills each value text view from that object and uses "-" when the
 * receiver account or the provider is missing. The provider's name comes from the bank in the
 * session profile's bankList whose code equals the transaction's providerCode. The date and the
 * time are both parsed from transactionDate, and the amount fills both the amount and the total
 * fields.
 */
package com.a2a.madfooatcom.financialServices.pendingrequests.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.navArgs
import app.ResourceIds
import app.pending.ui.OutgoingRequestsDetailsFragmentArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import app.util.formatDate
import app.util.formatTime
import app.util.localizeDesc
import app.util.parseDate
import app.util.setTextValue
import unnamed.SessionHolder

class OutgoingRequestsDetailsFragment : AbstractBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_outgoing_requests_details, container, false)
    }

    override fun onViewCreated(viewMaster: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewMaster, savedInstanceState)
        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mTransactionIDValueTextAppCompatTextView).text =
            args.transactionData.transactionId
        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mTransactionTypeValueTextAppCompatTextView).text =
            args.transactionData.transactionType
        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mReceiverValueTextAppCompatTextView).text =
            args.transactionData.receiverAccount ?: "-"
        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mReceiverNameValueTextAppCompatTextView).text =
            args.transactionData.receiverName
        val viewModelProfile = SessionHolder.profileStore
        // If custProfile or bankList is null, provider is null and the provider field falls back
        // to "-".
        val profileList = viewModelProfile.custProfile?.bankList
        // Banks of the profile whose code matches the transaction's provider
        val provider = profileList?.filter {
            it?.code == args.transactionData.providerCode
        }

        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mFeesValueTextAppCompatTextView).setTextValue("")
        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mProviderValueTextAppCompatTextView).text =
            kotlin.run {
                if (provider != null && provider.isNotEmpty()) {
                    // Only the first matching bank is used, and localizeDesc receives its eDesc
                    // and aDesc. If that bank's eDesc is null, the text becomes null rather than
                    // "-".
                    provider[0]?.eDesc?.let { localizeDesc(it, provider[0]?.aDesc) }
                } else "-"
            }
        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mPurposeValueTextAppCompatTextView).text =
            "-----"
        // The raw string, or an empty string when it is null, is kept for the time field. The date
        // field skips parsing when transactionDate is null and shows empty text instead.
        val date = args.transactionData.transactionDate ?: ""
        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mDateValueTextAppCompatTextView).text =
            args.transactionData.transactionDate?.let { parseDate(it)?.formatDate() } ?: ""

        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mTimeValueTextAppCompatTextView).text =
            parseDate(date).formatTime()
        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mAmountValueTextAppCompatTextView)
            .setTextValue(args.transactionData.amount ?: "")
        viewMaster.findViewById<AppCompatTextView>(ResourceIds.mTotalAmountValueTextAppCompatTextView)
            .setTextValue(args.transactionData.amount ?: "")

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The navArgs delegate reads the fragment's arguments on first access, which happens in
     * onViewCreated.
     */
    private val args: OutgoingRequestsDetailsFragmentArgs by navArgs()

}
