/*
 * Wraps the four values, unchanged, into the action that leads from registration to the
 * verification code; only time may be null.
 */
package com.a2a.madfooatcom.registration.ui

import androidx.navigation.NavDirections
import app.registration.ui.ActionRegistrationFragmentToVerificationCodeFragment
import com.a2a.madfooatcom.registration.model.RegisterCustProfile

object RegistrationFragmentDirections {
    /**
     * JvmStatic lets Java callers use it as a plain static method.
     */
    @JvmStatic
    fun actionRegistrationToVerificationCode(
        registerCustProfile: RegisterCustProfile,
        utr: String,
        time: String?,
        otpLength: Int
    ): NavDirections = ActionRegistrationFragmentToVerificationCodeFragment(registerCustProfile, utr, time, otpLength)
}
