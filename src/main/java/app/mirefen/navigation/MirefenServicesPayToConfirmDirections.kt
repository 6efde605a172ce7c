/*
 * Carries the bill-inquiry body and seven string values, from phone number to recharge type, as
 * the arguments of the navigation action from the pay screen to the confirmation screen. The
 * navigation library reads getActionId and getArguments when this object is passed to navigate.
 */
package app.mirefen.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody
import java.io.Serializable

data class MirefenServicesPayToConfirmDirections(
    val body:BillInqueryCustomerBody,
    val phoneNumber:String,
    val fees:String,
    val amount:String,
    val totalAmount:String,
    val price:String,
    val priceTaxable:String,
    val rechargeTYPE:String) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // This is the same class-level check as in the inquire-to-pay action. The branch is fixed
        // by the body's type, and a type with neither interface throws an
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java)) {
            result.putParcelable("body", body as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java)) {
            result.putSerializable("body", body as Serializable)
        } else {
            throw UnsupportedOperationException(BillInqueryCustomerBody::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The seven strings are stored exactly as given, without parsing, so empty or malformed
        // amounts reach the next screen unchanged.
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("fees", this.fees)
        result.putString("amount", this.amount)
        result.putString("totalAmount", this.totalAmount)
        result.putString("price", price)
        result.putString("priceTaxable", priceTaxable)
        result.putString("rechargeTYPE", rechargeTYPE)

        return result
    }

    override fun getActionId(): Int = R.id.action_mirefenServicesPayFragment_to_confirmationMirefenServicesFragment

    /**
     * Lists every constructor value under the action's name instead of the class name.
     */
    override fun toString(): String =
        "ActionMirefenServicesPayFragmentToConfirmationMirefenServicesFragment(body=" + body +
                ", phoneNumber=" + phoneNumber + ", fees=" + fees + ", amount=" + amount +
                ", totalAmount=" + totalAmount + ", price=" + price + ", priceTaxable=" + priceTaxable +
                ", rechargeTYPE=" + rechargeTYPE + ")"
}
