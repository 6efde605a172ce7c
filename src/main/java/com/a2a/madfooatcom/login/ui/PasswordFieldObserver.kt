/*
 * Copies a saved login value into its field: action 0 fills the mobile number and action 1 the
 * password. Null values and any other code leave the fields untouched.
 */
package com.a2a.madfooatcom.login.ui

import android.view.View
import androidx.lifecycle.Observer
import com.a2a.madfooatcom.R
import com.google.android.material.textfield.TextInputEditText

class PasswordFieldObserver(private val action: Int, private val view: View) :
    Observer<String?> {
    override fun onChanged(value: String?) {
        when (action) {
            0 -> {
                value?.let {
                    view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).setText(it)
                }
            }
            1 -> {
                value?.let {
                    view.findViewById<TextInputEditText>(R.id.mPasswordTextInputEditText).setText(it)
                }
            }

        }
    }
}
