/*
 * Packs a category, an enm and a biller service type into navigation directions for the action
 * from the third one-time payment step to the prepaid inquiry screen. The navigation component
 * calls getActionId to pick the destination and getArguments to build the Bundle it hands over.
 * equals, hashCode and toString all cover the same three fields, so two instances with equal
 * fields compare equal and hash alike.
 */
package app.mimevo.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Enum

/**
 * All three values are non-null constructor properties, and each method below reads them without
 * changing them.
 */
class BillerSrvTypeDirections(
    val category: Category,
    val enm: Enum, val billerSrvType: BillerSrvType
) : NavDirections {
    override fun getActionId(): Int = R.id.action_oneTimePaymentStepThreeFragment_to_oneTimePrepaidInquiryFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Each check tests the declared class, not the runtime object, so the same branch is taken
        // on every call. Parcelable wins when a type implements both interfaces, and a type with
        // neither makes getArguments throw before any Bundle is returned.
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

    /**
     * Combines the field hashes with the multiplier 31, in the order equals compares the fields.
     * For hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026, and larger values wrap past the
     * Int range without error.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + enm.hashCode()
        result = 31 * result + billerSrvType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionOneTimePaymentStepThreeFragmentToOneTimePrepaidInquiryFragment(category=$category, enm=$enm, billerSrvType=$billerSrvType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillerSrvTypeDirections) return false
        if (category != other.category) return false
        if (enm != other.enm) return false
        if (billerSrvType != other.billerSrvType) return false
        return true
    }

}
