/*
 * Handles two taps on the login screen, picked by the action code given at construction. Code 0
 * opens the forgot-password screen and code 1 opens a store page, and any other code does nothing.
 */
package com.a2a.madfooatcom.login.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R
import app.login.listener.LoginDirections

class ClickNavigationListener(private val action: Int, private val fragment: CustomerLoginFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Navigation runs only while the login destination is current, because the
                // generated direction starts there. A second tap after leaving the screen is
                // ignored.
                when (fragment.findNavController().currentDestination?.id) {
                    R.id.loginFragment ->{
                        val action  = LoginDirections.ActionLoginFragmentToForgotPasswordFragment(false)
                        fragment.findNavController().navigate(action)
                    }
                }

            }
            1 ->{
                // A market: link is tried first. When no installed app handles it, startActivity
                // throws ActivityNotFoundException and an https page opens instead.
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://migrate.example")))
                } catch (anfe: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://migrate.example")
                        )
                    )
                }
            }

        }
    }
}
