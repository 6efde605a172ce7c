/*
 * Defines the navigation action from the forgot-PIN screen to the verification-code screen and
 * packs its arguments into a Bundle. Callers get it through the companion factory because the
 * outer class cannot be instantiated.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R

class ForgotPinFragmentDirections private constructor() {

    data class ActionForgotPINFragmentToVerificationCodeForgotPINFragment(
        val mobileNumber: String,
        val utr: String,
        val time: String?,
        val otpLength: Int,
        val isMerchant : Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.action_forgotPINFragment_to_verificationCodeForgotPINFragment

        /**
         * Each call builds a new Bundle. The destination must read these exact string keys.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putString("mobile_number", mobileNumber)
                putString("utr", utr)
                // time is nullable, and a missing time is stored as null under its key.
                putString("time", time)
                putInt("otp_length", otpLength)
                putBoolean("isMerchant", isMerchant)
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface so callers do not depend on the concrete action
         * class.
         */
        fun toVerificationCodeDirections(
            mobileNumber: String,
            utr: String,
            time: String?,
            otpLength: Int,
            isMerchant : Boolean
        ): NavDirections =
            ActionForgotPINFragmentToVerificationCodeForgotPINFragment(mobileNumber, utr, time, otpLength, isMerchant)
    }
}
