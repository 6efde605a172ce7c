/*
 * Describes the navigation action from the partial bulk inquiry screen to the bulk inquiry screen,
 * together with the two values it carries. getArguments stores bill under "bill" and billInquiry
 * under "billInquiry". equals and hashCode compare both values, so directions with equal arguments
 * are equal.
 */
package app.mimevo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel
import java.io.Serializable

class PartialBulkToBulkInquiryDirections(
  public val bill: GetRegBillingResponse.SelectedBills,
  public val billInquiry: PayListViewModel.InquireBillsResponse,
) : NavDirections {
  override fun getActionId(): Int = R.id.nav_partialBulkInquiryFragment_to_bulkInquiryFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as
      // Parcelable, and the receiver must read it back the same way.
      if (Parcelable::class.java.isAssignableFrom(GetRegBillingResponse.SelectedBills::class.java)) {
        result.putParcelable("bill", this.bill as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GetRegBillingResponse.SelectedBills::class.java)) {
        result.putSerializable("bill", this.bill as Serializable)
      } else {
        // This fails only when navigation asks for the arguments, not when the object is built.
        throw UnsupportedOperationException(GetRegBillingResponse.SelectedBills::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PayListViewModel.InquireBillsResponse::class.java)) {
        result.putParcelable("billInquiry", this.billInquiry as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PayListViewModel.InquireBillsResponse::class.java)) {
        result.putSerializable("billInquiry", this.billInquiry as Serializable)
      } else {
        throw
            UnsupportedOperationException(PayListViewModel.InquireBillsResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PartialBulkToBulkInquiryDirections) return false
    if (this.bill != other.bill) return false
    if (this.billInquiry != other.billInquiry) return false
    return true
  }

  override fun hashCode(): Int {
    var result = bill.hashCode()
    // Combines both hashes with 31 in the same field order as equals, so objects that are equal in
    // both fields hash alike.
    result = 31 * result + billInquiry.hashCode()
    return result
  }

  override fun toString(): String =
      "NavPartialBulkInquiryFragmentToBulkInquiryFragment(bill=$bill, billInquiry=$billInquiry)"
}
