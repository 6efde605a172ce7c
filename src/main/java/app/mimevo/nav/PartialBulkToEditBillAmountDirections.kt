/*
 * Describes the navigation action from the partial bulk inquiry screen to the edit bill amount
 * screen, carrying two bills and a ResultCallBack. getArguments puts each value under its property
 * name as Parcelable or Serializable, and throws when a type is neither. equals and hashCode cover
 * all three values.
 */
package app.mimevo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import java.io.Serializable

/**
 * The key "billInquiry" holds a GetRegBillingResponse bill and "bill" holds a BulkInquiryResponse
 * bill, so the receiving screen must read each key as that type.
 */
class PartialBulkToEditBillAmountDirections(
  public val billInquiry: GetRegBillingResponse.A2AResponse.Body.Bill,
  public val bill: BulkInquiryResponse.A2AResponse.Body.Bill,
  public val result: ResultCallBack,
) : NavDirections {
  override fun getActionId(): Int = R.id.nav_partialBulkInquiryFragment_to_editBillAmountFragment

  override fun getArguments(): Bundle {
      // This local Bundle shadows the result property, which is why the callback is read as
      // this.result below.
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GetRegBillingResponse.A2AResponse.Body.Bill::class.java)) {
        result.putParcelable("billInquiry", this.billInquiry as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GetRegBillingResponse.A2AResponse.Body.Bill::class.java)) {
        result.putSerializable("billInquiry", this.billInquiry as Serializable)
      } else {
        throw
            UnsupportedOperationException(GetRegBillingResponse.A2AResponse.Body.Bill::class.java.name
            + " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(BulkInquiryResponse.A2AResponse.Body.Bill::class.java)) {
        result.putParcelable("bill", this.bill as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BulkInquiryResponse.A2AResponse.Body.Bill::class.java)) {
        result.putSerializable("bill", this.bill as Serializable)
      } else {
        throw
            UnsupportedOperationException(BulkInquiryResponse.A2AResponse.Body.Bill::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
        // The callback object itself travels in the Bundle, so its type must be Parcelable or
        // Serializable for navigation to succeed.
        result.putParcelable("result", this.result as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
        result.putSerializable("result", this.result as Serializable)
      } else {
        throw UnsupportedOperationException(ResultCallBack::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PartialBulkToEditBillAmountDirections) return false
    if (this.billInquiry != other.billInquiry) return false
    if (this.bill != other.bill) return false
    if (this.result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    var result = billInquiry.hashCode()
    result = 31 * result + bill.hashCode()
    // Here this.result names the property, because the local accumulator is also called result.
    result = 31 * result + this.result.hashCode()
    return result
  }

  override fun toString(): String =
      "NavPartialBulkInquiryFragmentToEditBillAmountFragment(billInquiry=$billInquiry, bill=$bill, result=$result)"
}
