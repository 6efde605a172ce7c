/*
 * Describes a NavDirections value with the same action id and the same "register_cust_Profile"
 * argument as NavToRegistrationSecondaryInfoFragment, so both trigger one graph action with an
 * equal Bundle. Its toString prints the other class's name. Even so, the generated equals tells
 * the two apart, since they are distinct classes even when their profiles are equal.
 */
package app.registration.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class NavToRegistrationSecondaryInfoFragmentAlt(
        val registerCustProfile: RegisterCustProfile
) : NavDirections {
    override fun getActionId(): Int = R.id.nav_to_registrationSecondaryInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Every call takes the same branch, because the test looks at the declared class. A type
        // that is neither Parcelable nor Serializable makes each call throw.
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
            "NavToRegistrationSecondaryInfoFragment(registerCustProfile=$registerCustProfile)"
}
