/*
 * Wraps a CustProfile as the only argument of action_navTo_beneficiaryInformationFragment. It
 * gives the navigation component the action id and a bundle that holds the profile under the key
 * profile.
 */
package app.myprofile.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import java.io.Serializable

class ActionNavToBeneficiaryInformationFragment(
    val profile: CustProfile
) : NavDirections {
    override fun getActionId(): Int = R.id.action_navTo_beneficiaryInformationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is written with
        // putParcelable. The receiving side must read the key profile in the matching way.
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
        // The class is final by Kotlin default, so this is-check admits only instances of this
        // exact class.
        other !is ActionNavToBeneficiaryInformationFragment -> false
        profile != other.profile -> false
        else -> true
    }
    override fun toString(): String = "ActionNavToBeneficiaryInformationFragment(profile=$profile)"
}
