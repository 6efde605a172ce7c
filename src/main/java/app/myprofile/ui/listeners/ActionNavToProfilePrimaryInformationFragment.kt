/*
 * Navigation step for action_navTo_profilePrimaryInformationFragment that hands one CustProfile to
 * the target screen through a bundle keyed profile.
 */
package app.myprofile.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import java.io.Serializable

class ActionNavToProfilePrimaryInformationFragment(
    val profile: CustProfile
) : NavDirections {
    /**
     * This is a generated resource id. The navigation graph must define this action from the
     * current destination, or the navigate call rejects it.
     */
    override fun getActionId(): Int = R.id.action_navTo_profilePrimaryInformationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CustProfile::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustProfile::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            throw UnsupportedOperationException(CustProfile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    override fun hashCode(): Int = profile.hashCode()
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionNavToProfilePrimaryInformationFragment -> false
        profile != other.profile -> false
        else -> true
    }
    /**
     * Only the profile appears in the text, rendered by CustProfile's own toString.
     */
    override fun toString(): String =
            "ActionNavToProfilePrimaryInformationFragment(profile=$profile)"
}
