/*
 * Packs the selected bills and their inquiry response into the navigation action that moves from
 * the bulk inquiry screen to its confirmation screen. The navigation controller calls getActionId
 * to pick the graph action and getArguments to build the Bundle the destination reads. equals and
 * hashCode compare the two carried values.
 */
package app.mimevo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel
import java.io.Serializable

class BulkInquiryToConfirmationDirections(
    val bill: GetRegBillingResponse.SelectedBills,
    val billInquiry: PayListViewModel.InquireBillsResponse
) : NavDirections {

    override fun getActionId(): Int = R.id.action_nav_bulkInquiryFragment_to_confirmationBulkInquiryFragment

    /**
     * Builds a fresh Bundle on each call under the keys "bill" and "billInquiry", and the
     * destination must read these same keys.
     */
    override fun getArguments(): Bundle {
        return Bundle().apply {
            // The check runs on the declared class, not the instance, so the same branch is taken
            // on every call. If the type is neither Parcelable nor Serializable, every call
            // throws.
            if (Parcelable::class.java.isAssignableFrom(GetRegBillingResponse.SelectedBills::class.java)) {
                putParcelable("bill", bill as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GetRegBillingResponse.SelectedBills::class.java)) {
                putSerializable("bill", bill as Serializable)
            } else {
                throw UnsupportedOperationException(GetRegBillingResponse.SelectedBills::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(PayListViewModel.InquireBillsResponse::class.java)) {
                putParcelable("billInquiry", billInquiry as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PayListViewModel.InquireBillsResponse::class.java)) {
                putSerializable("billInquiry", billInquiry as Serializable)
            } else {
                throw UnsupportedOperationException(PayListViewModel.InquireBillsResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Checks identity first, then type, then each field in turn, so two actions carrying equal
     * values compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other !is BulkInquiryToConfirmationDirections) false
            else {
                if (bill != other.bill) false
                else billInquiry == other.billInquiry
            }
        }
    }

    /**
     * Combines both hashes in the field order used by equals; for hashes 2 and 5 the result is 31
     * * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = bill.hashCode()
        result = 31 * result + billInquiry.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionNavBulkInquiryFragmentToConfirmationBulkInquiryFragment(bill=$bill, billInquiry=$billInquiry)"
    }
}
