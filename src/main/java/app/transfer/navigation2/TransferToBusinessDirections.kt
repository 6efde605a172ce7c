/*
 * Directions from the transfer form to its confirmation. toTransferDirections builds an
 * ActionTransferToBusinessToConfirmation from six strings, and getArguments copies them into a
 * Bundle for the destination. Amounts travel as text, exactly as the form passes them, and nothing
 * is parsed or checked here.
 */
package app.transfer.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R

/** From the business transfer form to its confirmation, with the keys its Args read. */
class TransferToBusinessDirections private constructor() {
    data class ActionTransferToBusinessToConfirmation(
        val businessEntityId: String,
        val alias: String,
        val amount: String,
        val fees: String,
        val totalAmount: String,
        val srvId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_transferTobusiness_to_confirmationTransferToBusinessFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The Bundle keys do not follow the property names: businessEntityId is stored as
            // "businessEntityID", totalAmount as "total_amount" and srvId as "srvID". A key that
            // differs from the reader's key reads back as null.
            result.putString("businessEntityID", businessEntityId)
            result.putString("alias", alias)
            result.putString("amount", amount)
            result.putString("fees", fees)
            result.putString("total_amount", totalAmount)
            result.putString("srvID", srvId)
            return result
        }
    }

    companion object {
        /**
         * All six parameters are Strings, so swapping amount, fees and totalAmount still compiles.
         * The values then reach the wrong keys.
         */
        fun toTransferDirections(
            businessEntityId: String,
            alias: String,
            amount: String,
            fees: String,
            totalAmount: String,
            srvId: String
        ): NavDirections = ActionTransferToBusinessToConfirmation(businessEntityId, alias, amount, fees, totalAmount, srvId)
    }
}
