/*
 * Builds the navigation step from the cash-out screen to the agent confirmation screen, carrying
 * the amount, fees and total as strings. cashOutToConfirmAgent returns it as NavDirections, and
 * navigation reads the action id and the argument bundle from that object. Equality and hashing go
 * by value over the three strings.
 */
package app.cashout.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R

object CashOutToConfirmAgentDirections {

    class ActionCashOutToConfirmAgent(
        val amount: String,
        val fees: String,
        val totalAmount: String,
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.action_cashOutFragment_to_confirmationCashOutAgentFragment

        override fun getArguments(): Bundle
            {
                // A new bundle is built on each call, so a caller can change the returned bundle
                // without affecting later calls.
                val bundle: Bundle = Bundle()
                bundle.putString("amount", this.amount)
                bundle.putString("fees", this.fees)
                // The total is stored under the snake-case key "total_amount", not under its
                // property name.
                bundle.putString("total_amount", this.totalAmount)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCashOutToConfirmAgent) {
                return false
            } else {
                if (this.amount != other.amount) {
                    return false
                }
                if (this.fees != other.fees) {
                    return false
                }
                if (this.totalAmount != other.totalAmount) {
                    return false
                }
                return true
            }
        }

        override fun hashCode(): Int {
            // With hashes a, f and t the result is 961a + 31f + t, wrapping on Int overflow, so
            // swapping amount and fees usually changes it.
            var result: Int = this.amount.hashCode()
            result = (31 * result) + this.fees.hashCode()
            result = (31 * result) + this.totalAmount.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionCashOutFragmentToConfirmationCashOutAgentFragment(amount=" + this.amount + ", fees=" + this.fees + ", totalAmount=" + this.totalAmount + ")"
        }
    }

    @JvmStatic
    public fun cashOutToConfirmAgent(
        amount: String,
        fees: String,
        totalAmount: String,
    ): NavDirections {
        return ActionCashOutToConfirmAgent(amount, fees, totalAmount)
    }
}
