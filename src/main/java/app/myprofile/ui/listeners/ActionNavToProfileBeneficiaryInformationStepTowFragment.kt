/*
 * Navigation step for action_navTo_profileBeneficiaryInformationStepTowFragment that carries one
 * CustProfile. The action id picks the graph action, and the profile travels in the bundle under
 * the key profile.
 */
package app.myprofile.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import java.io.Serializable

class ActionNavToProfileBeneficiaryInformationStepTowFragment(
    val profile: CustProfile
) : NavDirections {
    override fun getActionId(): Int = R.id.action_navTo_profileBeneficiaryInformationStepTowFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The cast cannot fail once the type test passes, because profile is declared as a
        // non-null CustProfile.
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
    /**
     * The checks run in order: identity first as a shortcut, then type, then profile. The first
     * failing check returns false without testing the rest.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionNavToProfileBeneficiaryInformationStepTowFragment -> false
        profile != other.profile -> false
        else -> true
    }
    override fun toString(): String =
            "ActionNavToProfileBeneficiaryInformationStepTowFragment(profile=$profile)"
}
