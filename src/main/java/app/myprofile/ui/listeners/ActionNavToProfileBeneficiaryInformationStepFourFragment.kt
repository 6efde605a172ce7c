/*
 * Navigation step for action_navTo_profileBeneficiaryInformationStepFourFragment that passes one
 * CustProfile to its destination. Its identity rests on the profile: equals, hashCode and toString
 * use no other field.
 */
package app.myprofile.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import java.io.Serializable

class ActionNavToProfileBeneficiaryInformationStepFourFragment(
    val profile: CustProfile
) : NavDirections {
    override fun getActionId(): Int = R.id.action_navTo_profileBeneficiaryInformationStepFourFragment

    /**
     * Each call builds a new Bundle, so the bundle itself is never shared between calls, although
     * the same profile object may be placed in each one.
     */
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
    /**
     * Equal objects always get equal hash codes because equals and hashCode depend only on
     * profile, so instances behave consistently in hash-based collections.
     */
    override fun hashCode(): Int = profile.hashCode()
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionNavToProfileBeneficiaryInformationStepFourFragment -> false
        profile != other.profile -> false
        else -> true
    }
    override fun toString(): String =
            "ActionNavToProfileBeneficiaryInformationStepFourFragment(profile=$profile)"
}
