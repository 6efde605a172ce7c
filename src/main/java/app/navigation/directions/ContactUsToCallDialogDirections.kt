/*
 * Navigation action that passes a mobile number and a CommunicationListener to the call dialog
 * destination. getActionId names the action, and getArguments packs both values into a Bundle
 * under the keys mobileNumber and callback. equals and hashCode use the same two fields, so equal
 * directions also hash alike.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.CommunicationListener
import java.io.Serializable

class ContactUsToCallDialogDirections(
    val mobileNumber: String,
    val callback: CommunicationListener
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactUsToCallDialogDirections) return false

        if (mobileNumber != other.mobileNumber) return false
        if (callback != other.callback) return false

        return true
    }

    override fun getActionId(): Int = R.id.action_contactUsFragment_to_callDialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("mobileNumber", this.mobileNumber)
        // The callback is stored as Parcelable when possible, otherwise as Serializable
        if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
            // The cast holds because the check above is true for every CommunicationListener.
            result.putParcelable("callback", this.callback as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
            result.putSerializable("callback", this.callback as Serializable)
        } else {
            // The checks test the declared interface type, not the object passed in, so this
            // throws whenever CommunicationListener itself extends neither Parcelable nor
            // Serializable.
            throw UnsupportedOperationException(CommunicationListener::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun hashCode(): Int {
        var result = mobileNumber.hashCode()
        // Multiplying by 31 before adding makes field order matter; hashes 2 and 5 give 31*2+5 =
        // 67.
        result = 31 * result + callback.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionContactUsFragmentToCallDialog(mobileNumber=$mobileNumber, callback=$callback)"
}
