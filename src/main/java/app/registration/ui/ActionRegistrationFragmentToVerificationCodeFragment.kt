/*
 * Navigation directions from the registration screen to the verification-code screen. getActionId
 * names the navigation action, and getArguments packs the profile, utr, time and OTP length into a
 * Bundle under fixed keys. The destination must read those same keys. The profile is stored as
 * Parcelable when its class implements that interface, otherwise as Serializable.
 */
package app.registration.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class ActionRegistrationFragmentToVerificationCodeFragment(val registerCustProfile: RegisterCustProfile, val utr:String, val time:String?,val otpLength:Int) : NavDirections
{
    override fun getActionId() = R.id.action_registrationFragment_to_verificationCodeFragment

    override fun getArguments(): Bundle
    {
        val result = Bundle()
        // The test is on the declared class, so every instance takes the same branch; Parcelable
        // wins if the class implements both interfaces.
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
                // Reached only when RegisterCustProfile implements neither interface, and then
                // every getArguments call fails.
                throw UnsupportedOperationException(RegisterCustProfile::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        result.putString("utr",utr)
        // time is nullable, and a null is stored as a null String under the time key.
        result.putString("time",time)
        result.putInt("otp_length",otpLength)

        return result
    }
}
