/*
 * Navigation directions from the verification-code screen to the verify-your-identity screen,
 * carrying only the customer profile. getArguments stores the profile under the same
 * register_cust_Profile key that the registration directions use. It picks Parcelable or
 * Serializable from the class's declared interfaces and throws UnsupportedOperationException when
 * neither applies.
 */
package app.registration.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class ActionVerificativerificationCodeFragmentonCodeFragmentToVerifyYourIdentityFragment(val registerCustProfile: RegisterCustProfile) : NavDirections
{
    override fun getActionId() = R.id.action_verificativerificationCodeFragmentonCodeFragment_to_verifyYourIdentityFragment

    override fun getArguments(): Bundle
    {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RegisterCustProfile::class.java))
        {
            result.putParcelable("register_cust_Profile", this.registerCustProfile as Parcelable)
        }
        else
        {
            if (Serializable::class.java.isAssignableFrom(RegisterCustProfile::class.java))
            {
                result.putSerializable("register_cust_Profile", this.registerCustProfile as Serializable)
            }
            else
            {
                throw UnsupportedOperationException(RegisterCustProfile::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        return result
    }
}
