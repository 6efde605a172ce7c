/*
 * Handles two login-screen buttons, picked by action code. Code 0 toggles password masking using
 * the fragment's passwordVisible flag, and code 1 submits both fields to the view model.
 */
package com.a2a.madfooatcom.login.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.a2a.madfooatcom.R
import kotlinx.android.synthetic.main.fragment_login.view.*
import app.util.ViewUtils

class PasswordVisibilityListener (private val action: Int, private val fragment: CustomerLoginFragment, private val view: View) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // When the password is visible it is masked again and the open-eye icon shows.
                // When it is masked, the transformation is cleared so plain text shows.
                if (fragment.passwordVisible) {
                    view.mPasswordTextInputEditText.transformationMethod = PasswordTransformationMethod()
                    view.mShowAppCompatTextView.setBackgroundResource(R.drawable.ic_eye_show_mad)
                }
                else{
                    view.mPasswordTextInputEditText.transformationMethod = null
                    view.mShowAppCompatTextView.setBackgroundResource(R.drawable.ic_hideen_eye)
                }
                fragment.passwordVisible = !fragment.passwordVisible
                // Puts the cursor after the last character; for an 8-character password the
                // selection becomes 8.
                view.mPasswordTextInputEditText.setSelection(view.mPasswordTextInputEditText.length())
            }
            // Hides the keyboard first, then passes the raw text of both fields to
            // viewModel.login.
            1 -> {
                ViewUtils.hideKeyboard(v)
                fragment.viewModel.login(
                    view.mMobileNumberTextInputEditText.text.toString(),
                    view.mPasswordTextInputEditText.text.toString()
                )
            }
        }
    }

}
