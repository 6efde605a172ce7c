/*
 * Navigation action from the inquiry screen to prepaid step one, carrying the inquiry body and the
 * phone number. getArguments packs both into a Bundle under the keys body and phoneNumber, and the
 * destination must read them back with those same keys.
 */
package app.mirefen.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody
import java.io.Serializable

data class InquireToPaymentDirections(
        val body:BillInqueryCustomerBody,
        val phoneNumber:String
) : NavDirections {

    override fun getActionId(): Int = R.id.action_mirefenServicesInquireFragment_to_mirefenServicePrePaidStepOneragment
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        when {
            // The check looks at the declared class, not the instance. Parcelable wins if both
            // interfaces are present, and a class with neither throws only when the arguments are
            // built.
            Parcelable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java) -> bundle.putParcelable("body", body as Parcelable)
            Serializable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java) -> bundle.putSerializable("body", body)
            else -> throw UnsupportedOperationException("${BillInqueryCustomerBody::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("phoneNumber", phoneNumber)
        return bundle
    }

    override fun toString(): String =
        "ActionMirefenServicesInquireFragmentToMirefenServicePrePaidStepOneragment(body=$body, phoneNumber=$phoneNumber)"
}
