/*
 * Builds the navigation action that carries a ResultCallBack to the PIN verification screen.
 * Callers go through actionToVerificationPin, which wraps the callback in PinResultAction. The
 * navigation library then reads the action id and the argument Bundle from that wrapper.
 */
package app.mimevo.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import java.io.Serializable

object PinResultDirections {
    /**
     * The declared return type is NavDirections, so callers see only the id and the arguments, not
     * the wrapper class.
     */
    fun actionToVerificationPin(
        resultPIN: ResultCallBack
    ): NavDirections = PinResultAction(resultPIN)

    class PinResultAction(
        val resultPIN: ResultCallBack
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.nav_oneTimePrepaidConfirmationFragment_to_efawteercomVerificationPinFragmen

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The callback goes under "resultPIN", as Parcelable when ResultCallBack
                // implements it and otherwise as Serializable; if it implements neither, every
                // call throws.
                if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                    result.putParcelable("resultPIN", this.resultPIN as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                    result.putSerializable("resultPIN", this.resultPIN as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultCallBack::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        // Equality and hashing depend only on resultPIN, so two actions wrapping equal callbacks
        // are interchangeable.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PinResultAction) return false
            if (this.resultPIN != other.resultPIN) return false
            return true
        }

        override fun hashCode(): Int = resultPIN.hashCode()

        override fun toString(): String =
            "NavOneTimePrepaidConfirmationFragmentToEfawteercomVerificationPinFragmen(resultPIN=$resultPIN)"
    }
}
