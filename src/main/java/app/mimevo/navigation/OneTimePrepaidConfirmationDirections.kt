/*
 * Offers one factory, toVerificationPinAction, that wraps a ResultCallBack in a
 * ToVerificationPinAction. That class supplies the action id and puts the callback into the
 * argument Bundle under "resultPIN". It stores the callback as a Parcelable if ResultCallBack
 * implements that interface, otherwise as a Serializable, and throws UnsupportedOperationException
 * if it is neither.
 */
package app.mimevo.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import java.io.Serializable

object OneTimePrepaidConfirmationDirections {
        public fun toVerificationPinAction(resultPin: ResultCallBack): NavDirections =
                ToVerificationPinAction(resultPin)

        public class ToVerificationPinAction(
            @JvmField
                    public val resultPin: ResultCallBack
        ) : NavDirections {
            override public fun getActionId(): Int =
                    R.id.nav_oneTimePrepaidConfirmationFragment_to_efawteercomVerificationPinFragmen

            // The declared class ResultCallBack decides the branch, so every call takes the same
            // path and builds a new Bundle.
            override public fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                    result.putParcelable("resultPIN", this.resultPin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                    result.putSerializable("resultPIN", this.resultPin as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultCallBack::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

            // Equality and the hash depend only on resultPin, so two actions wrapping equal
            // callbacks compare equal and hash alike.
            override public fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || other !is ToVerificationPinAction) return false
                if (resultPin != other.resultPin) return false
                return true
            }

            override public fun hashCode(): Int = resultPin.hashCode()

            override public fun toString(): String =
                    "NavOneTimePrepaidConfirmationFragmentToEfawteercomVerificationPinFragmen(resultPIN=$resultPin)"
        }
    }
