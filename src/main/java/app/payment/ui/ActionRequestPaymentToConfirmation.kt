/*
 * A navigation action that carries a mobile number and a request body to the confirmation
 * destination. getArguments packs both into a Bundle under the keys "mobileNumber" and
 * "bodyCompleteRequest", which the receiving screen must read with the same keys and types. equals
 * and hashCode both compare the two fields, so two actions with equal values count as the same.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.requestpayment.model.CompleteRequestPaymentBody
import java.io.Serializable

class ActionRequestPaymentToConfirmation(
    val mobileNumber: String,
    val bodyCompleteRequest: CompleteRequestPaymentBody
) : NavDirections {

    override fun getActionId(): Int = R.id.action_requestPaymentFragment2_to_requestPaymentConfirmationFragment2

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("mobileNumber", this.mobileNumber)
        // Parcelable is checked before Serializable, so a body class that implements both is
        // stored with putParcelable and must be read back as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CompleteRequestPaymentBody::class.java)) {
            result.putParcelable("bodyCompleteRequest", this.bodyCompleteRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompleteRequestPaymentBody::class.java)) {
            result.putSerializable("bodyCompleteRequest", this.bodyCompleteRequest as Serializable)
        } else {
            // Thrown when the arguments are built, not when the action is created, if the body
            // class implements neither interface.
            throw UnsupportedOperationException(CompleteRequestPaymentBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionRequestPaymentToConfirmation

        if (mobileNumber != other.mobileNumber) return false
        if (bodyCompleteRequest != other.bodyCompleteRequest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobileNumber.hashCode()
        // Combines the two field hashes with the factor 31, matching the two fields that equals
        // compares.
        result = 31 * result + bodyCompleteRequest.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRequestPaymentFragment2ToRequestPaymentConfirmationFragment2" +
                "(mobileNumber=$mobileNumber, bodyCompleteRequest=$bodyCompleteRequest)"
    }
}
