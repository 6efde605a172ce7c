/*
 * Builds the same navigation request as NavToCreatePasswordAndPinDirections, with the same action
 * id, the same argument key and the same Parcelable-then-Serializable choice. Both classes
 * therefore lead through the nav_to_createPasswordAndPINFragment action with the profile attached.
 */
package app.registration.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class NavToCreatePasswordAndPinSecondDirections(
    val registerCustProfile: RegisterCustProfile
) : NavDirections {

    override fun getActionId() = R.id.nav_to_createPasswordAndPINFragment

    override fun getArguments() = Bundle().apply {

            if (Parcelable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
                putParcelable("register_cust_Profile", this@NavToCreatePasswordAndPinSecondDirections.registerCustProfile as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
                putSerializable("register_cust_Profile", this@NavToCreatePasswordAndPinSecondDirections.registerCustProfile as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterCustProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

    }

    /**
     * For an equal profile this gives the same text as NavToCreatePasswordAndPinDirections, so log
     * output does not tell the two classes apart.
     */
    override fun toString() = "NavToCreatePasswordAndPINFragment(registerCustProfile=$registerCustProfile)"
}
