/*
 * Describes the navigation action to the OTP screen as a NavDirections value. getActionId names
 * the graph action, and getArguments packs the profile, utr, time and OTP length into a new Bundle
 * under fixed keys on each call.
 */
package app.registration.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class ActionToOtp(
        val registerCustProfile: RegisterCustProfile,
        val utr: String,
        val time: String?,
        val otpLength: Int
) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_otp

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the instance, so every call takes the same
        // branch. If the profile type is neither Parcelable nor Serializable, each call throws
        // instead of returning a Bundle.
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
        result.putString("utr", this.utr)
        // A null time is still written, as a null entry under "time", so the key is present either
        // way.
        result.putString("time", this.time)
        result.putInt("otp_length", this.otpLength)
        return result
    }
}
