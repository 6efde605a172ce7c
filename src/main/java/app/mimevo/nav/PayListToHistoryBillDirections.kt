/*
 * Builds the navigation action from the manage pay list screen to the bill history screen,
 * carrying one bill record under the key "bill". equals, hashCode and toString all derive from
 * that single value, so two actions with equal bills compare equal and hash alike.
 */
package app.mimevo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import java.io.Serializable

class PayListToHistoryBillDirections(
    val bill: GetRegBillingResponse.A2AResponse.Body.Bill
) : NavDirections {

    override fun getActionId(): Int = R.id.action_nav_manage_payList_to_historyBillFragment

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // Uses the same declared-type test as the edit action. A new Bundle is built on each
            // call, so changes made to a returned Bundle do not reach later calls.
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
            if (other !is PayListToHistoryBillDirections) false
            else {
                bill == other.bill
            }
        }
    }

    override fun hashCode(): Int = bill.hashCode()

    override fun toString(): String {
        return "ActionNavManagePayListToHistoryBillFragment(bill=$bill)"
    }
}
