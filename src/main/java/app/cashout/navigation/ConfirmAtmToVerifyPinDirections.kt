/*
 * Builds the navigation step from the ATM confirmation screen to the PIN verification screen,
 * storing one ResultCallBack value in the bundle under "result". The factory toVerifyPin wraps the
 * value, and the navigation controller later reads the action id and the arguments from the
 * returned object.
 */
package app.cashout.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import java.io.Serializable

object ConfirmAtmToVerifyPinDirections {

    class ActionConfirmAtmToVerifyPin(
        val result: ResultCallBack,
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.action_confirmationCashOutATMFragment_to_cashOutVerficationPinFragment

        override fun getArguments(): Bundle
            {
                val bundle: Bundle = Bundle()
                // How the value is stored depends only on the class ResultCallBack. Parcelable is
                // tried first, then Serializable, and the cast that follows relies on that class
                // test.
                if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                    bundle.putParcelable("result", this.result as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                    bundle.putSerializable("result", this.result as Serializable)
                } else {
                    throw UnsupportedOperationException(com.a2a.madfooatcom.cashOut.ui.ResultCallBack::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionConfirmAtmToVerifyPin) {
                return false
            } else {
                if (this.result != other.result) {
                    return false
                }
                return true
            }
        }

        override fun hashCode(): Int {
            // Uses only the hash of result, which keeps it consistent with equals, since equals
            // also compares result alone.
            var result: Int = this.result.hashCode()
            return result
        }


        override fun toString(): String {
            return "ActionConfirmationCashOutATMFragmentToCashOutVerficationPinFragment(result=" + this.result + ")"
        }

    }

    @JvmStatic
    fun toVerifyPin(
        result: ResultCallBack,
    ): NavDirections {
        return ActionConfirmAtmToVerifyPin(result)
    }
}
