/*
 * Builds the navigation action from the manage pay list screen to the partial bulk inquiry screen,
 * carrying the selected bills and an inquiry response. getArguments writes each value into a new
 * Bundle after checking its declared type. equals and hashCode compare the two values in
 * declaration order.
 */
package app.mimevo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel
import java.io.Serializable

/**
 * Here the property billInquiry holds the SelectedBills value and bill holds the
 * InquireBillsResponse, and each Bundle key carries the type of its own property.
 */
class PayListToPartialBulkInquiryDirections(
    val billInquiry: GetRegBillingResponse.SelectedBills,
    val bill: PayListViewModel.InquireBillsResponse
) : NavDirections {

    override fun getActionId(): Int = R.id.action_nav_manage_payList_to_partialBulkInquiryFragment

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // If SelectedBills is neither Parcelable nor Serializable, this throws before the
            // "bill" key is written.
            if (Parcelable::class.java.isAssignableFrom(GetRegBillingResponse.SelectedBills::class.java)) {
                putParcelable("billInquiry", billInquiry as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GetRegBillingResponse.SelectedBills::class.java)) {
                putSerializable("billInquiry", billInquiry as Serializable)
            } else {
                throw UnsupportedOperationException(GetRegBillingResponse.SelectedBills::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            
            if (Parcelable::class.java.isAssignableFrom(PayListViewModel.InquireBillsResponse::class.java)) {
                putParcelable("bill", bill as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PayListViewModel.InquireBillsResponse::class.java)) {
                putSerializable("bill", bill as Serializable)
            } else {
                throw UnsupportedOperationException(PayListViewModel.InquireBillsResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other !is PayListToPartialBulkInquiryDirections) false
            else {
                if (billInquiry != other.billInquiry) false
                else bill == other.bill
            }
        }
    }

    /**
     * For a billInquiry hash of 1 and a bill hash of 2 the result is 31 * 1 + 2 = 33, which
     * follows the same order as equals.
     */
    override fun hashCode(): Int {
        var result = billInquiry.hashCode()
        result = 31 * result + bill.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionNavManagePayListToPartialBulkInquiryFragment(billInquiry=$billInquiry, bill=$bill)"
    }
}
