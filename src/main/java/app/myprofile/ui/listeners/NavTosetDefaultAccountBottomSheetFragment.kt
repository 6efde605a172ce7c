/*
 * Navigation step to navTosetDefaultAccountBottomSheetFragment whose only argument is a
 * CommunicationListener callback, placed in the bundle under the key callback. Equality, hashing
 * and text form all depend on that callback alone.
 */
package app.myprofile.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.CommunicationListener
import java.io.Serializable

class NavTosetDefaultAccountBottomSheetFragment(
    val callback: CommunicationListener
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so the cast on the next line cannot fail.
        if (other == null || javaClass != other.javaClass) return false
        other as NavTosetDefaultAccountBottomSheetFragment
        if (callback != other.callback) return false
        return true
    }
    override fun hashCode(): Int = callback.hashCode()
    override fun toString(): String = "NavTosetDefaultAccountBottomSheetFragment(callback=$callback)"
    override fun getActionId(): Int = R.id.navTosetDefaultAccountBottomSheetFragment
    override fun getArguments(): Bundle {
        val __result = Bundle()
        // The test is on the interface itself, so any callback that reaches a branch already
        // implements that interface and its cast cannot fail. If the interface implements neither,
        // the throw below runs on every call.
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
