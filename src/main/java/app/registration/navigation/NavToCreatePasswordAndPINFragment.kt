/*
 * Describes the navigation action to the password and PIN screen as a NavDirections value. The
 * registration profile is its single argument, stored on each call in a new Bundle under
 * "register_cust_Profile".
 */
package app.registration.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class NavToCreatePasswordAndPINFragment(
        val registerCustProfile: RegisterCustProfile
) : NavDirections {
    override fun getActionId(): Int = R.id.nav_to_createPasswordAndPINFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The class check is on the declared type, not the runtime instance, so one branch is
        // always taken. If that type is neither Parcelable nor Serializable, each call throws.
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
