/*
 * Builds the navigation action from the manage pay list screen to the bill editing screen,
 * carrying one bill record. getArguments stores it under "bill" as Parcelable or Serializable
 * depending on its declared type. equals and hashCode rest on that bill alone.
 */
package app.mimevo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import java.io.Serializable

class PayListToEditBillDirections(
    val bill: GetRegBillingResponse.A2AResponse.Body.Bill
) : NavDirections {

    override fun getActionId(): Int = R.id.action_nav_manage_payList_to_editBillFragment

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // The test runs on the declared class, so the branch is fixed for all calls. If the
            // type implements neither interface, every call throws instead of returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(GetRegBillingResponse.A2AResponse.Body.Bill::class.java)) {
                putParcelable("bill", bill as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GetRegBillingResponse.A2AResponse.Body.Bill::class.java)) {
                putSerializable("bill", bill as Serializable)
            } else {
                throw UnsupportedOperationException(GetRegBillingResponse.A2AResponse.Body.Bill::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other !is PayListToEditBillDirections) false
            else {
                bill == other.bill
            }
        }
    }

    override fun hashCode(): Int = bill.hashCode()

    override fun toString(): String {
        return "ActionNavManagePayListToEditBillFragment(bill=$bill)"
    }
}
