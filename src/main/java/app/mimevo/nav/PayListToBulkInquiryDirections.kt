/*
 * Packs the selected bills and their inquiry response into the navigation action from the manage
 * pay list screen to the bulk inquiry screen. getActionId picks the graph action, and getArguments
 * writes both values into a new Bundle. equals and hashCode compare the two values in the same
 * order.
 */
package app.mimevo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel
import java.io.Serializable

class PayListToBulkInquiryDirections(
    val bill: GetRegBillingResponse.SelectedBills,
    val billInquiry: PayListViewModel.InquireBillsResponse
) : NavDirections {

    override fun getActionId(): Int = R.id.action_nav_manage_payList_to_bulkInquiryFragment

    /**
     * Writes "bill" and then "billInquiry". If the first type is unsupported, it throws before the
     * second value is reached.
     */
    override fun getArguments(): Bundle {
        return Bundle().apply {
            // The branch is chosen by the declared class, so it is fixed for every call, and an
            // instance of a subclass also passes the cast.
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
     * Returns false as soon as bill differs, so billInquiry is compared only when the bills are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other !is PayListToBulkInquiryDirections) false
            else {
                if (bill != other.bill) false
                else {
                    billInquiry == other.billInquiry
                }
            }
        }
    }

    /**
     * Field order matters here: a bill hash of 3 and a billInquiry hash of 4 give 31 * 3 + 4 = 97,
     * while swapping them would give 127.
     */
    override fun hashCode(): Int {
        var result = bill.hashCode()
        result = 31 * result + billInquiry.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionNavManagePayListToBulkInquiryFragment(bill=$bill, billInquiry=$billInquiry)"
    }
}
