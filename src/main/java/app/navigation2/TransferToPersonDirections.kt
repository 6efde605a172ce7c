/*
 * Describes the navigation from the transfer-to-person screen to its confirmation screen. The
 * nested action holds seven strings and writes each one into a Bundle under a fixed key when
 * navigation asks for its arguments. The companion function builds the action from the caller's
 * field names.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R

class TransferToPersonDirections private constructor() {
    data class ActionTransferToPersonFragmentToConfirmationToPersonFragment(
        val nickname: String,
        val mobileReceiver: String,
        val alias: String,
        val amount: String,
        val fees: String,
        val totalAmount: String,
        val srvID: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_transferToPersonFragment_to_confirmationToPersonFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("nickname", this.nickname)
            result.putString("mobileReceiver", this.mobileReceiver)
            result.putString("alias", this.alias)
            result.putString("amount", this.amount)
            result.putString("fees", this.fees)
            // The key is total_amount, not the property name, so the destination must read this
            // exact key.
            result.putString("total_amount", this.totalAmount)
            result.putString("srvID", this.srvID)
            return result
        }
    }

    companion object {
        /**
         * Arguments are matched by position: mobileNumber becomes mobileReceiver, message becomes
         * alias, and total becomes totalAmount.
         */
        fun actionToConfirmation(
            nickname: String,
            mobileNumber: String,
            message: String,
            amount: String,
            fees: String,
            total: String,
            srvId: String
        ): NavDirections = ActionTransferToPersonFragmentToConfirmationToPersonFragment(nickname, mobileNumber, message, amount, fees, total, srvId)
    }
}
