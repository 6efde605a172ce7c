/*
 * Navigation action from prepaid step one to step two, forwarding the inquiry body and phone
 * number and adding the chosen recharge type. Its body, phoneNumber and rechargeTYPE keys match
 * the ones PrePaidConfirmDirections writes.
 */
package app.mirefen.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody
import java.io.Serializable

data class PrePaidStepOneDirections(
        val body: BillInqueryCustomerBody,
        val phoneNumber:String,
        val rechargeType:String
) : NavDirections {

    override fun getActionId(): Int = R.id.action_mirefenServicePrePaidStepOneragment_to_mirefenServicePrePaidStepTwoFragment
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        when {
            // If the body class implements neither Parcelable nor Serializable, this throws
            // UnsupportedOperationException when navigation builds the arguments.
            Parcelable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java) -> bundle.putParcelable("body", body as Parcelable)
            Serializable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java) -> bundle.putSerializable("body", body)
            else -> throw UnsupportedOperationException("${BillInqueryCustomerBody::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("phoneNumber", phoneNumber)
        // The value is stored as rechargeTYPE despite the property name, so step two must read
        // this key.
        bundle.putString("rechargeTYPE", rechargeType)
        return bundle
    }

    override fun toString(): String =
        "ActionMirefenServicePrePaidStepOneragmentToMirefenServicePrePaidStepTwoFragment(body=$body, phoneNumber=$phoneNumber, rechargeTYPE=$rechargeType)"
}
