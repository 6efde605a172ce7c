/*
 * Builds the navigation step from the agent confirmation screen to the PIN verification screen,
 * passing one ResultCallBack value under the key "result". Equality and hashing rest only on that
 * value's own equals and hashCode, so two directions holding equal results compare equal.
 */
package app.cashout.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import java.io.Serializable

object ConfirmAgentToVerifyPinDirections {

    class ActionConfirmAgentToVerifyPin(
        val result: ResultCallBack,
    )  : NavDirections {
        override fun getActionId(): Int
            =
                R.id.action_confirmationCashOutAgentFragment_to_cashOutVerficationPinFragment

        override fun getArguments(): Bundle
            {
                val bundle: Bundle = Bundle()
                // The test is on the declared type ResultCallBack, not on the runtime object, so
                // every instance takes the same branch. Parcelable is chosen when the type
                // implements both.
                if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)){
                    bundle.putParcelable("result", this.result as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)){
                    bundle.putSerializable("result", this.result  as Serializable)
                } else {
                    // This is thrown from getArguments, so a type that implements neither
                    // interface fails only when navigation asks for the arguments, not when the
                    // directions are built.
                    throw UnsupportedOperationException(
                        ResultCallBack::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
               return bundle }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionConfirmAgentToVerifyPin) {
                return false
            } else {
                if (this.result != other.result){
                    return false
                }
                return true
            }
        }

        override fun hashCode(): Int {
           var result: Int = this.result.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionConfirmationCashOutAgentFragmentToCashOutVerficationPinFragment(result=" + this.result + ")"
        }
    }

    @JvmStatic
    fun toVerifyPin(result: ResultCallBack): NavDirections {
        return ActionConfirmAgentToVerifyPin(result)
    }
}
