/*
 * Carries six values for one navigation action and turns them into the argument Bundle that the
 * Navigation component passes to the destination. getActionId names the action. getArguments
 * writes the two strings directly and writes each of the four model objects, under a fixed key, as
 * a Parcelable or Serializable, throwing if its class is neither. equals, hashCode and toString
 * cover all six values, so two instances with equal fields compare equal and hash alike.
 */
package app.mimevo.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Enum
import com.a2a.madfooatcom.efawateercom.model.PostpaidInquireResponse.A2AResponse.Body.Bill.SubBill
import java.io.Serializable

/**
 * All six values are required and non-null. The receiving screen must read them under the keys
 * used in getArguments, which differ from some property names, such as "enm" for enumValue.
 */
class OneTimePostpaidInquiryDirections(
            @JvmField
                    val contactNumber: String,
            @JvmField
                    val referenceNumber: String,
            @JvmField
                    val category: Category,
            @JvmField
                    val enumValue: Enum,
            @JvmField
                    val billerSrvType: BillerSrvType,
            @JvmField
                    val postpaidInquiry: SubBill
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_oneTimePostpaidInquiryFragment_to_oneTimePostpaidPartialFragment

        /**
         * Builds a new Bundle on every call. For each object Parcelable is tried first, so a class
         * that implements both interfaces is stored as a Parcelable. The Category, Enum and
         * SubBill checks test the declared class, so they take the same branch every time, and the
         * exception is thrown only when a class implements neither interface.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("contactNumber", this.contactNumber)
            // The key is snake case while the property is camel case, so the receiver must read
            // "reference_number".
            result.putString("reference_number", this.referenceNumber)
            if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                result.putParcelable("category", this.category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                result.putSerializable("category", this.category as Serializable)
            } else {
                throw UnsupportedOperationException(Category::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Enum::class.java)) {
                result.putParcelable("enm", this.enumValue as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Enum::class.java)) {
                result.putSerializable("enm", this.enumValue as Serializable)
            } else {
                throw UnsupportedOperationException(Enum::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Checks the runtime class of the value rather than the declared type.
            if (Parcelable::class.java.isAssignableFrom(billerSrvType::class.java)) {
                result.putParcelable("Biller_srv_type", this.billerSrvType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(billerSrvType::class.java)) {
                result.putSerializable("Biller_srv_type", this.billerSrvType as Serializable)
            } else {
                throw UnsupportedOperationException(billerSrvType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(SubBill::class.java)) {
                result.putParcelable("postpaid_inquiry", this.postpaidInquiry as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubBill::class.java)) {
                result.putSerializable("postpaid_inquiry", this.postpaidInquiry as Serializable)
            } else {
                throw UnsupportedOperationException(SubBill::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Compares each field with ==, which calls the fields' own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OneTimePostpaidInquiryDirections) return false
            if (contactNumber != other.contactNumber) return false
            if (referenceNumber != other.referenceNumber) return false
            if (category != other.category) return false
            if (enumValue != other.enumValue) return false
            if (billerSrvType != other.billerSrvType) return false
            if (postpaidInquiry != other.postpaidInquiry) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the six hashes in the same order that equals checks them, multiplying by 31 at
            // each step. With hashes h1 to h6 the result is
            // ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, which wraps on Int overflow.
            var result = contactNumber.hashCode()
            result = 31 * result + referenceNumber.hashCode()
            result = 31 * result + category.hashCode()
            result = 31 * result + enumValue.hashCode()
            result = 31 * result + billerSrvType.hashCode()
            result = 31 * result + postpaidInquiry.hashCode()
            return result
        }

        override fun toString():
                String = "ActionOneTimePostpaidInquiryFragmentToOneTimePostpaidPartialFragment(contactNumber=$contactNumber, referenceNumber=$referenceNumber, category=$category, enm=$enumValue, BillerSrvType=$billerSrvType, postpaidInquiry=$postpaidInquiry)"
    }
