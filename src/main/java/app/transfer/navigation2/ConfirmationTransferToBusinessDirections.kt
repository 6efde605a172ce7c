/*
 * Navigation directions for this screen. toVerificationPin wraps the callback in
 * ActionToVerificationPin, and the NavController reads that object's action id and Bundle.
 */
package app.transfer.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack

/** From the business transfer's confirmation to the PIN screen, which hands the PIN back. */
class ConfirmationTransferToBusinessDirections private constructor() {
    data class ActionToVerificationPin(val resultPIN: ResultCallBack) : NavDirections {
        override fun getActionId(): Int = R.id.action_confirmationTransferToBusiness_to_verificationPinFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The callback goes in as a Parcelable under "resultPIN", so the destination must read
            // that same key.
            result.putParcelable("resultPIN", resultPIN)
            return result
        }
    }

    companion object {
        fun toVerificationPin(resultPIN: ResultCallBack): NavDirections = ActionToVerificationPin(resultPIN)
    }
}
