/*
 * Describes the navigation from transfer confirmation to the PIN verification screen, carrying a
 * ResultCallBack. When navigation asks for arguments, the callback is stored in a Bundle under
 * resultPIN. It is stored as Parcelable or Serializable, depending on which interface its declared
 * type implements.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import java.io.Serializable

class VerificationPinDirections private constructor() {
    data class ActionConfirmationTransferToPersonToVerificationPinFragment(
        val resultPIN: ResultCallBack
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_confirmationTransferToPerson_to_verificationPinFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check looks at the declared ResultCallBack type, not the instance's runtime
            // class. Parcelable is tried first, and if neither interface applies, building the
            // arguments throws at navigation time.
            if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                result.putParcelable("resultPIN", this.resultPIN as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                result.putSerializable("resultPIN", this.resultPIN as Serializable)
            } else {
                throw UnsupportedOperationException(ResultCallBack::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionToVerificationPin(resultPIN: ResultCallBack): NavDirections =
                ActionConfirmationTransferToPersonToVerificationPinFragment(resultPIN)

        /**
         * An alias that only delegates to actionToVerificationPin.
         */
        fun toVerificationPin(resultPIN: ResultCallBack): NavDirections = actionToVerificationPin(resultPIN)
    }
}
