/*
 * Carries the same three values and Bundle keys as the prepaid variant, but its action id leads
 * from the third one-time payment step to the postpaid inquiry screen. getArguments turns the
 * category, enm and biller service type into entries under "category", "enm" and
 * "biller_srv_type". equals, hashCode and toString all work over those three fields.
 */
package app.mimevo.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Enum

class BillerSrvTypeWithCategoryDirections(
    val category: Category,
    val enm: Enum, val billerSrvType: BillerSrvType
) : NavDirections {
    /**
     * This id is the only thing that separates it from BillerSrvTypeDirections. Because equals
     * checks for this class and neither class is open, an instance never equals a
     * BillerSrvTypeDirections that holds the same fields.
     */
    override fun getActionId(): Int = R.id.action_oneTimePaymentStepThreeFragment_to_oneTimePostpaidInquiryFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The receiving screen has to read each key with the matching getter: a parcelable read
        // for a Parcelable type and a serializable read otherwise. The casts here cannot fail,
        // because each branch is entered only when the declared class implements that interface.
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
        if (Parcelable::class.java.isAssignableFrom(BillerSrvType::class.java)) {
            result.putParcelable("biller_srv_type", this.billerSrvType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(BillerSrvType::class.java)) {
            result.putSerializable("biller_srv_type", this.billerSrvType as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(BillerSrvType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + enm.hashCode()
        result = 31 * result + billerSrvType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionOneTimePaymentStepThreeFragmentToOneTimePostpaidInquiryFragment(category=$category, enm=$enm, billerSrvType=$billerSrvType)"
    }

    /**
     * Checks identity first, then compares the fields one by one with ==, returning false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillerSrvTypeWithCategoryDirections) return false
        if (category != other.category) return false
        if (enm != other.enm) return false
        if (billerSrvType != other.billerSrvType) return false
        return true
    }

}
