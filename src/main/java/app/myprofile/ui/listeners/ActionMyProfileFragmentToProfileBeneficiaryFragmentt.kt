/*
 * Describes one navigation step that carries a single CustProfile along the action
 * action_myProfileFragment_to_profileBeneficiaryFragmentt. The navigation component takes the
 * action id from getActionId and the destination's arguments from getArguments. equals, hashCode
 * and toString depend only on the profile.
 */
package app.myprofile.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import java.io.Serializable

class ActionMyProfileFragmentToProfileBeneficiaryFragmentt(
    val profile: CustProfile
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an object of any other class is unequal even if it
        // holds the same profile.
        if (other == null || javaClass != other.javaClass) return false
        other as ActionMyProfileFragmentToProfileBeneficiaryFragmentt
        if (profile != other.profile) return false
        return true
    }
    override fun hashCode(): Int = profile.hashCode()
    override fun toString(): String =
            "ActionMyProfileFragmentToProfileBeneficiaryFragmentt(profile=$profile)"
    override fun getActionId(): Int = R.id.action_myProfileFragment_to_profileBeneficiaryFragmentt

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch depends on CustProfile's declared type, not on this instance. If CustProfile
        // implements neither interface, every call throws and no bundle is produced.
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
}
