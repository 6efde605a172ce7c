/*
 * Describes the navigation action to the secondary info screen as a NavDirections value.
 * getArguments puts only the registration profile into a new Bundle, under
 * "register_cust_Profile", on each call.
 */
package app.registration.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class NavToRegistrationSecondaryInfoFragment(
        val registerCustProfile: RegisterCustProfile
) : NavDirections {
    override fun getActionId(): Int = R.id.nav_to_registrationSecondaryInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check reads the declared class rather than the instance, so every call takes one
        // branch. A profile type that is neither Parcelable nor Serializable makes each call
        // throw.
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
}
