/*
 * Packs the values needed to move from the partial-payment screen to the confirmation screen into
 * one navigation action, from which the navigation library reads an action id and an argument
 * Bundle. The six constructor values are non-null and fixed once built. getArguments copies them
 * into a fresh Bundle on each call. equals, hashCode and toString all read the same six fields, so
 * two instances built from equal values compare equal and hash alike.
 */
package app.mimevo.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Enum
import com.a2a.madfooatcom.efawateercom.model.PostpaidInquireResponse
import java.io.Serializable

/**
 * Every property is a non-null val with no default, so callers must supply all six and the Bundle
 * never holds a null under these keys.
 */
class OneTimePostpaidPartialDirections(
    val contactNumber: String,
    val referenceNumber: String,
    val category: Category,
    val enm: Enum,
    val billerSrvType: BillerSrvType,
    val postpaidInquiry: PostpaidInquireResponse.A2AResponse.Body.Bill.SubBill
) : NavDirections {
    /**
     * The id must name an action reachable from the current destination in the navigation graph,
     * or the navigation library rejects the navigate call.
     */
    override fun getActionId(): Int = R.id.action_oneTimePostpaidPartialFragment_to_oneTimePostpaidConfirmationFragment
    override fun getArguments(): Bundle {
            // A new Bundle is built on every call, so changing a returned Bundle does not affect
            // this object or later calls.
            val result = Bundle()
            result.putString("contactNumber", this.contactNumber)
            // The keys mix spellings ("contactNumber", "reference_number", "Biller_srv_type"), and
            // the receiving side finds each value only under the exact key written here.
            result.putString("reference_number", this.referenceNumber)
            // The check uses the declared class, not the object's own class, and Parcelable is
            // tried before Serializable, so a Category implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                result.putParcelable("category", this.category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                result.putSerializable("category", this.category as Serializable)
            } else {
                throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Enum::class.java)) {
                result.putParcelable("enm", this.enm as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Enum::class.java)) {
                result.putSerializable("enm", this.enm as Serializable)
            } else {
                throw UnsupportedOperationException(Enum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The biller service type is checked by its runtime class
            if (Parcelable::class.java.isAssignableFrom(this.billerSrvType.javaClass)) {
                // Because the instance's class is tested, a subclass that adds Parcelable or
                // Serializable is accepted even when BillerSrvType itself implements neither.
                result.putParcelable("Biller_srv_type", this.billerSrvType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(this.billerSrvType.javaClass)) {
                result.putSerializable("Biller_srv_type", this.billerSrvType as Serializable)
            } else {
                throw UnsupportedOperationException(this.billerSrvType.javaClass.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(PostpaidInquireResponse.A2AResponse.Body.Bill.SubBill::class.java)) {
                // The SubBill is stored as one value under a single key rather than split into its
                // fields.
                result.putParcelable("postpaid_inquiry", this.postpaidInquiry as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PostpaidInquireResponse.A2AResponse.Body.Bill.SubBill::class.java)) {
                result.putSerializable("postpaid_inquiry", this.postpaidInquiry as Serializable)
            } else {
                // If SubBill implements neither interface, this branch runs on every call, and no
                // Bundle is returned.
                throw UnsupportedOperationException(PostpaidInquireResponse.A2AResponse.Body.Bill.SubBill::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Identity is tested first as a shortcut, then each property is compared by value in
     * declaration order, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTimePostpaidPartialDirections) return false
        if (this.contactNumber != other.contactNumber) return false
        if (this.referenceNumber != other.referenceNumber) return false
        if (this.category != other.category) return false
        if (this.enm != other.enm) return false
        if (this.billerSrvType != other.billerSrvType) return false
        if (this.postpaidInquiry != other.postpaidInquiry) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same six fields as equals, so equal instances hash equally; each step computes
        // 31 * result + next hash and wraps on Int overflow, e.g. hashes 1 then 2 give 31 * 1 + 2
        // = 33.
        var result = contactNumber.hashCode()
        result = 31 * result + referenceNumber.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + enm.hashCode()
        result = 31 * result + billerSrvType.hashCode()
        result = 31 * result + postpaidInquiry.hashCode()
        return result
    }

    /**
     * The text begins with an action label rather than the class name, and prints each property
     * through its own toString.
     */
    override fun toString(): String =
        "ActionOneTimePostpaidPartialFragmentToOneTimePostpaidConfirmationFragment(contactNumber=$contactNumber, referenceNumber=$referenceNumber, category=$category, enm=$enm, BillerSrvType=$billerSrvType, postpaidInquiry=$postpaidInquiry)"
}
