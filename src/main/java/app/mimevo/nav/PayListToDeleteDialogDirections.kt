/*
 * Builds the navigation action that opens the delete dialog from the manage pay list screen,
 * carrying a message text and a listener object. getArguments puts the text straight into the
 * Bundle and checks the listener's type before storing it.
 */
package app.mimevo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.CommunicationListener
import java.io.Serializable

class PayListToDeleteDialogDirections(
    val message: String,
    val callback: CommunicationListener
) : NavDirections {

    override fun getActionId(): Int = R.id.action_nav_manage_payList_to_deleteDialog

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // A String needs no type check, so putString stores it directly under "message".
            putString("message", message)
            // The listener is stored only if its declared type is Parcelable or Serializable;
            // otherwise every call throws after the message has already been put.
            if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
                putParcelable("callback", callback as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
                putSerializable("callback", callback as Serializable)
            } else {
                throw UnsupportedOperationException(CommunicationListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other !is PayListToDeleteDialogDirections) false
            else {
                if (message != other.message) false
                else {
                    callback == other.callback
                }
            }
        }
    }

    /**
     * For a message hash of 2 and a callback hash of 1 the result is 31 * 2 + 1 = 63, matching the
     * field order of equals.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + callback.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionNavManagePayListToDeleteDialog(message=$message, callback=$callback)"
    }
}
