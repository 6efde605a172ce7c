/*
 * Acts on login-screen clicks, which RxBinding delivers as Unit values; the action code chosen at
 * construction decides what each click does. Every navigating branch first checks that the login
 * destination is still current, since the action IDs start there and the navigation library
 * rejects an action the current destination lacks. A repeat click after leaving the screen
 * therefore does nothing, and so do codes outside 0 to 5.
 */
package com.a2a.madfooatcom.login.ui

import android.os.Build
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R
import app.base.BaseActivity
import app.locale.LocaleHelper
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import app.common.live.EmptyText
import app.login.listener.LoginDirections
import io.reactivex.functions.Consumer

class  NavigationConsumer (private val action: Int, private val fragment: com.a2a.madfooatcom.login.ui.CustomerLoginFragment) :
    Consumer<Unit> {
    override fun accept(value: Unit) {
        when (action) {
            // API 28 and up uses BiometricPromptUtility with the fragment as both arguments, and
            // API 23 to 27 navigates to a separate biometric screen. Older devices get no
            // response.
            4 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    BiometricPromptUtility.instance.authenticate(fragment, fragment)
                }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    when (fragment.findNavController().currentDestination?.id) {
                        R.id.loginFragment -> {
                            val action = LoginDirections.toBiometricAuth(fragment,fragment)
                            fragment.findNavController().navigate(action)
                        }
                    }
                }
            }
            5 -> {
                // The fragment is passed to the pattern screen under the "callback" key.
                when (fragment.findNavController().currentDestination?.id) {
                    R.id.loginFragment -> fragment.findNavController().navigate(
                        R.id.action_loginFragment_to_athPatternFragment, androidx.core.os.bundleOf("callback" to fragment))
                }
            }
            1 -> {
                // Guest entry resets EmptyText to "0", as a successful sign-in does, before
                // opening home.
                EmptyText.text = "0"

                when (fragment.findNavController().currentDestination?.id) {
                    R.id.loginFragment -> fragment.findNavController().navigate(R.id.action_loginFragment_to_homeActivity)
                }
            }
            3 -> {
                // Any language other than Arabic switches to Arabic. The activity must be a
                // BaseActivity, or the cast throws ClassCastException.
                fragment.requireContext().let(LocaleHelper::getLanguage)
                    .let { currentLanguage ->
                        if (currentLanguage == "ar") {
                            // Switch language to English
                            (this.fragment.activity as BaseActivity).changeLanguage("en")
                        } else {
                            // Switch language to Arabic
                            (this.fragment.activity as BaseActivity).changeLanguage("ar")
                        }
                    }
            }
            2 -> {
                when (fragment.findNavController().currentDestination?.id) {
                    R.id.loginFragment -> fragment.findNavController().navigate(R.id.action_loginFragment_to_merchantLoginFragment)
                }
            }
            0 -> {
                when (fragment.findNavController().currentDestination?.id) {
                    R.id.loginFragment -> fragment.findNavController().navigate(R.id.action_loginFragment_to_termsAndConditionsFragment)
                }
            }
        }
    }
}
