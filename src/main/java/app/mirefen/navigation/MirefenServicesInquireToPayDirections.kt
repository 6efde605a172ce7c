/*
 * Carries a bill-inquiry body and a phone number as the arguments of the navigation action from
 * the inquire screen to the pay screen. The navigation library reads getActionId and getArguments
 * when this object is passed to navigate.
 */
package app.mirefen.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody
import java.io.Serializable

data class MirefenServicesInquireToPayDirections(
        val body:BillInqueryCustomerBody,
        val phoneNumber:String) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch. A body type that is neither Parcelable nor Serializable throws here instead of
        // navigating.
        if (Parcelable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java)) {
            result.putParcelable("body", body as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java)) {
            result.putSerializable("body", body as Serializable)
        } else {
            throw UnsupportedOperationException(BillInqueryCustomerBody::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    override fun getActionId(): Int = R.id.action_mirefenServicesInquireFragment_to_mirefenServicesPayFragment

    /**
     * Replaces the data class's generated text with the action's name and both arguments.
     */
    override fun toString(): String =
            "ActionMirefenServicesInquireFragmentToMirefenServicesPayFragment(body=" + body +
                    ", phoneNumber=" + phoneNumber + ")"
}
