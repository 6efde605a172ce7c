/*
 * Carries everything the prepaid confirmation screen needs after an inquiry: the contact number,
 * category, enm, biller service type, chosen denomination and the inquiry Bill from the prepaid
 * inquiry response. The navigation component reads getActionId and getArguments to move to that
 * screen. equals, hashCode and toString each cover all six fields in the same order, which keeps
 * equal instances hashing alike.
 */
package app.mimevo.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Denomination
import com.a2a.madfooatcom.efawateercom.model.Enum
import com.a2a.madfooatcom.efawateercom.model.PrepaidInquireResponse.A2AResponse.Body.Bill

/**
 * All six properties are non-null. prepaidInquiry is the nested Bill type of the prepaid inquiry
 * response body.
 */
class OneTimePrepaidInquiryToConfirmationDirections(
    val contactNumber: String,
    val category: Category,
    val enm: Enum,
    val billerSrvType: BillerSrvType,
    val denomination: Denomination,
    val prepaidInquiry: Bill
) : NavDirections {
    override fun getActionId(): Int = R.id.action_oneTimePrepaidInquiryFragment_to_oneTimePrepaidConfirmationFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTimePrepaidInquiryToConfirmationDirections) return false
        if (contactNumber != other.contactNumber) return false
        if (category != other.category) return false
        if (enm != other.enm) return false
        if (billerSrvType != other.billerSrvType) return false
        if (denomination != other.denomination) return false
        if (prepaidInquiry != other.prepaidInquiry) return false
        return true
    }

    /**
     * Folds the six field hashes with the multiplier 31, starting from contactNumber. With hashes
     * 1, 2 and 0 for the first three fields, the value after them is (1*31+2)*31+0 = 1023, and
     * overflow past the Int range wraps silently.
     */
    override fun hashCode(): Int {
        var result = contactNumber.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + enm.hashCode()
        result = 31 * result + billerSrvType.hashCode()
        result = 31 * result + denomination.hashCode()
        result = 31 * result + prepaidInquiry.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionOneTimePrepaidInquiryFragmentToOneTimePrepaidConfirmationFragment(contactNumber=$contactNumber, category=$category, enm=$enm, BillerSrvType=$billerSrvType, denomination=$denomination, prepaidInquiry=$prepaidInquiry)"
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The contact number is a String, so it goes in directly with no type check, and this step
        // cannot throw.
        result.putString("contactNumber", this.contactNumber)
        // Category, enm, denomination and the Bill are tested by declared class, so for them the
        // chosen branch is the same on every call; Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.putSerializable("category", this.category as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Enum::class.java)) {
            result.putParcelable("enm", this.enm as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Enum::class.java)) {
            result.putSerializable("enm", this.enm as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Enum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The biller service type is checked by its runtime class
        if (Parcelable::class.java.isAssignableFrom(this.billerSrvType.javaClass)) {
            // Because the test uses the object's own class, the branch can vary between instances,
            // and the exception text names that runtime class rather than BillerSrvType.
            result.putParcelable("Biller_srv_type", this.billerSrvType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(this.billerSrvType.javaClass)) {
            result.putSerializable("Biller_srv_type", this.billerSrvType as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(this.billerSrvType.javaClass.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Denomination::class.java)) {
            result.putParcelable("denomination", this.denomination as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Denomination::class.java)) {
            result.putSerializable("denomination", this.denomination as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Denomination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If Bill implements neither interface, getArguments throws after earlier entries were
        // already put, and the partly filled Bundle is discarded.
        if (Parcelable::class.java.isAssignableFrom(Bill::class.java)) {
            result.putParcelable("prepaid_inquiry", this.prepaidInquiry as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Bill::class.java)) {
            result.putSerializable("prepaid_inquiry", this.prepaidInquiry as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Bill::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
