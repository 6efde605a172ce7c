/*
 * Packs six values into a NavDirections whose action id and Bundle keys the navigation graph and
 * the destination screen read. The factory function only wraps its arguments in the data class, so
 * the equality of two directions is the equality of all six values.
 */
package app.forgotpassword.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R

object ForgotPasswordDirections {
    fun toVerificationCodeDirections(
        isMerchant: Boolean,
        mobileNumber: String,
        utr: String,
        subId: String,
        time: String?,
        otpLength: Int
    ): NavDirections =
        ActionForgotPasswordFragmentToVerificationCodeForgotPasswordFragment(isMerchant, mobileNumber, utr, subId, time, otpLength)

    data class ActionForgotPasswordFragmentToVerificationCodeForgotPasswordFragment(
        val isMerchant: Boolean,
        val mobileNumber: String,
        val utr: String,
        val subId: String,
        val time: String?,
        val otpLength: Int
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_forgotPasswordFragment_to_verificationCodeForgotPasswordFragment

        // Keys are snake_case except isMerchant, and the destination must read these exact
        // strings. A null time is stored as a null string entry, not left out.
        override fun getArguments(): Bundle = Bundle().apply {
                putBoolean("isMerchant", isMerchant)
                putString("mobile_number", mobileNumber)
                putString("utr", utr)
                putString("sub_id", subId)
                putString("time", time)
                putInt("otp_length", otpLength)
            }
    }
}
