/*
 * Navigation action from prepaid step two to the confirmation screen, carrying the inquiry body,
 * the phone number and the recharge's fees, amount, total, price, taxable price and type. Every
 * figure travels as a String, so nothing here parses or adds them; getArguments copies each one
 * into a Bundle.
 */
package app.mirefen.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody
import java.io.Serializable

data class PrePaidConfirmDirections(
        val body: BillInqueryCustomerBody,
        val phoneNumber:String,
        val fees:String,
        val amount:String,
        val totalAmount:String,
        val price:String,
        val priceTaxable:String,
        val rechargeType:String
        ) : NavDirections {

    override fun getActionId(): Int = R.id.action_mirefenServicePrePaidStepTwoFragment_to_confirmationMirefenServicesFragment
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        when {
           // This uses the same declared-class test as the other directions, with Parcelable
           // preferred and Serializable as the fallback.
           Parcelable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java) -> bundle.putParcelable("body", body as Parcelable)
            Serializable::class.java.isAssignableFrom(BillInqueryCustomerBody::class.java) -> bundle.putSerializable("body", body)
            else -> throw UnsupportedOperationException("${BillInqueryCustomerBody::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("phoneNumber", phoneNumber)
        bundle.putString("fees", fees)
        bundle.putString("amount", amount)
        bundle.putString("totalAmount", totalAmount)
        bundle.putString("price", price)
        bundle.putString("priceTaxable", priceTaxable)
        // The key is rechargeTYPE, not rechargeType, so the confirmation screen must read that
        // exact spelling; toString uses it too.
        bundle.putString("rechargeTYPE", rechargeType)
        return bundle
    }

    override fun toString(): String =
        "ActionMirefenServicePrePaidStepTwoFragmentToConfirmationMirefenServicesFragment(body=$body, phoneNumber=$phoneNumber, fees=$fees, amount=$amount, totalAmount=$totalAmount, price=$price, priceTaxable=$priceTaxable, rechargeTYPE=$rechargeType)"
}
