/*
 * Navigation step to goToDeleteDialog that carries a message string and a CommunicationListener
 * callback. getArguments stores the message under the key message and the callback under the key
 * callback. equals and hashCode both cover the two fields, so the contract between them holds.
 */
package app.myprofile.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.CommunicationListener
import java.io.Serializable

class GoToDeleteDialog(
    val message: String,
    val callback: CommunicationListener
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as GoToDeleteDialog
        if (message != other.message) return false
        if (callback != other.callback) return false
        return true
    }
    /**
     * Combines the two fields with a multiplier of 31. For example, hash codes 2 and 5 give 31*2+5
     * = 67, and large values wrap on Int overflow.
     */
    override fun hashCode(): Int = 31 * message.hashCode() + callback.hashCode()
    override fun toString(): String = "GoToDeleteDialog(message=$message, callback=$callback)"
    override fun getActionId(): Int = R.id.goToDeleteDialog
    override fun getArguments(): Bundle {
        val __result = Bundle()
        __result.putString("message", this.message)
        // The message is stored first. If the callback type is neither Parcelable nor
        // Serializable, the throw discards the partly filled bundle.
        if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
            __result.putParcelable("callback", this.callback as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
            __result.putSerializable("callback", this.callback as Serializable)
        } else {
            throw UnsupportedOperationException(CommunicationListener::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
