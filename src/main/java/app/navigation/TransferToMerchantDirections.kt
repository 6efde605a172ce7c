/*
 * Supplies the navigation step from transfer confirmation to PIN verification, whose only argument
 * is the result callback, placed in the Bundle under "resultPIN".
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import java.io.Serializable

object  TransferToMerchantDirections {

    /**
     * Returns the data class typed as NavDirections, so callers see only the action id and
     * arguments.
     */
    fun actionToVerificationPin( resultPIN: ResultCallBack): NavDirections =
        ActionConfirmationTransferToMerchantToVerificationPinFragment( resultPIN)

    data class ActionConfirmationTransferToMerchantToVerificationPinFragment(
        val resultPIN: ResultCallBack
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_confirmationTransferToMerchant_to_verificationPinFragment

        override fun getArguments(): Bundle {
            val b = Bundle()
            // Parcelable wins when ResultCallBack implements both; if it implements neither, the
            // exception surfaces only when the arguments are requested, not when the action is
            // built.
            if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                b.putParcelable("resultPIN", resultPIN as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                b.putSerializable("resultPIN", resultPIN as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${ResultCallBack::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return b
        }
    }
}
