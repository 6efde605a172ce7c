/*
 * Builds the navigation action that leads from the identity verification screen to the password
 * creation screen and carries a RegisterCustProfile. The static factory wraps the profile in a
 * data class. That class supplies the action id and packs the profile into a Bundle when
 * navigation asks for its arguments.
 */
package app.registration.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

object VerifyYourIdentityFragmentDirections {
  @JvmStatic
  public fun toCreatePasswordDirections(registerCustProfile: RegisterCustProfile): NavDirections =
      ActionVerifyYourIdentityToCreatePassword(registerCustProfile)

  public data class ActionVerifyYourIdentityToCreatePassword(
    public val registerCustProfile: RegisterCustProfile
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_verifyYourIdentityFragment_to_createPasswordFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The checks run on the declared class, not on the instance, so each class always takes the
      // same branch; Parcelable wins if both apply.
      if (Parcelable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
        // The destination must read the profile back under this same key.
        result.putParcelable("register_cust_Profile", this.registerCustProfile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
        result.putSerializable("register_cust_Profile", this.registerCustProfile as Serializable)
      } else {
        // Thrown when the arguments are built, if the profile class implements neither interface.
        throw UnsupportedOperationException(RegisterCustProfile::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun toString(): String =
        "ActionVerifyYourIdentityFragmentToCreatePasswordFragment(registerCustProfile=$registerCustProfile)"
  }
}
