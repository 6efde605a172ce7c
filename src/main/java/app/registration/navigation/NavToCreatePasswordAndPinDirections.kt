/*
 * Turns a RegisterCustProfile into NavDirections for the nav_to_createPasswordAndPINFragment
 * action. It stores the profile in the argument Bundle under "register_cust_Profile" as a
 * Parcelable or, failing that, as a Serializable.
 */
package app.registration.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class NavToCreatePasswordAndPinDirections(
    val registerCustProfile: RegisterCustProfile
) : NavDirections {

    override fun getActionId() = R.id.nav_to_createPasswordAndPINFragment

    override fun getArguments() = Bundle().apply {

            // The casts below cannot fail, because each branch runs only after the matching
            // isAssignableFrom check on RegisterCustProfile.
            if (Parcelable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
                putParcelable("register_cust_Profile", this@NavToCreatePasswordAndPinDirections.registerCustProfile as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
                putSerializable("register_cust_Profile", this@NavToCreatePasswordAndPinDirections.registerCustProfile as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterCustProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

    }

    /**
     * The text names the destination fragment rather than this class.
     */
    override fun toString() = "NavToCreatePasswordAndPINFragment(registerCustProfile=$registerCustProfile)"
}
