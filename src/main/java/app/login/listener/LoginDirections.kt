/*
 * Builds the navigation directions used by the login screens. One data class carries the
 * isMerchant flag to the forgot-password destination, and two helper functions return global
 * actions that take callbacks.
 */
package app.login.listener

import android.os.Bundle

import androidx.navigation.NavDirections

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener

import app.AppNavDirections

object LoginDirections {
    /**
     * getArguments builds a new Bundle on every call with the "isMerchant" key. Because this is a
     * data class, two instances are equal when their flags match.
     */
    data class ActionLoginFragmentToForgotPasswordFragment(val isMerchant: Boolean) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_forgotPasswordFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putBoolean("isMerchant", this@ActionLoginFragmentToForgotPasswordFragment.isMerchant)
        }
    }

    /**
     * Both helpers delegate to global actions on AppNavDirections.
     */
    fun toBiometricAuth(callback: BiometricAthListener, callback2: BiometricCancelListener): NavDirections = AppNavDirections.actionGlobalBiometricAthFingerPrint(callback, callback2)

    fun toResultPin(resultPIN: ResultCallBack): NavDirections = AppNavDirections.actionGlobalPinCodeFragment(resultPIN)
}
