/*
 * Describes a NavDirections value whose action id and "register_cust_Profile" argument match
 * NavToRegistrationSecondaryInfoStepOneFragment, so both fire the same graph action with an equal
 * Bundle. Its toString prints that other class's name. The generated equals still returns false
 * between the two classes, even for equal profiles.
 */
package app.registration.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class NavToRegistrationSecondaryInfoStepOneFragmentAlt(
        val registerCustProfile: RegisterCustProfile
) : NavDirections {
    override fun getActionId(): Int = R.id.nav_to_registrationSecondaryInfoStepOneFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the declared class, so one branch is taken on all calls. A type that is
        // neither Parcelable nor Serializable makes each call throw.
        if (Parcelable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
            result.putParcelable("register_cust_Profile", this.registerCustProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
            result.putSerializable("register_cust_Profile", this.registerCustProfile as Serializable)
        } else {
            throw UnsupportedOperationException(
                    RegisterCustProfile::class.java.toString() +
                            " must implement Parcelable or Serializable or must be" +
                            " an Enum."
            )
        }
        return result
    }

    // Reports the action's name without the class suffix
    override fun toString(): String =
            "NavToRegistrationSecondaryInfoStepOneFragment(registerCustProfile=$registerCustProfile)"
}
