/*
 * Navigation step for action_navTo_profileBeneficiaryInformationStepThreeFragment that carries one
 * CustProfile. getArguments serializes the profile under the key profile, and equality follows the
 * profile alone.
 */
package app.myprofile.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import java.io.Serializable

class ActionNavToProfileBeneficiaryInformationStepThreeFragment(
    val profile: CustProfile
) : NavDirections {
    override fun getActionId(): Int = R.id.action_navTo_profileBeneficiaryInformationStepThreeFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CustProfile::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustProfile::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            // Thrown when CustProfile is neither Parcelable nor Serializable. Because the test
            // looks only at the type, the outcome is the same for every instance.
            throw UnsupportedOperationException(CustProfile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    override fun hashCode(): Int = profile.hashCode()
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionNavToProfileBeneficiaryInformationStepThreeFragment -> false
        // Delegates to CustProfile's own equals, so two steps holding distinct but equal profiles
        // compare as equal.
        profile != other.profile -> false
        else -> true
    }
    override fun toString(): String =
            "ActionNavToProfileBeneficiaryInformationStepThreeFragment(profile=$profile)"
}
