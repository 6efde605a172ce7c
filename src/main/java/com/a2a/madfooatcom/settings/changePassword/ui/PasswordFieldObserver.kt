/*
 * Turns a single Boolean LiveData value into widget state, with the constructor index choosing the
 * target: 0 sets error state on the new and confirm password layouts, 1 on the confirm layout
 * alone, and 2 enables or disables the Save button. The stored view is searched by id on every
 * change. Values that are not Boolean are ignored.
 */
package com.a2a.madfooatcom.settings.changePassword.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.a2a.madfooatcom.R
import com.google.android.material.textfield.TextInputLayout

class PasswordFieldObserver(private val index: Int, private val view: View): Observer<Any> {
    override fun onChanged(state: Any?) {
        when(index){
           0->{
               // True enables the error display and sets a null error text; false disables it and
               // sets the error text to a single space.
               val errorState = state as? Boolean ?: return
               view.findViewById<TextInputLayout>(R.id.mNewPasswordTextInputLayout).isErrorEnabled =
                   errorState
               view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).isErrorEnabled = errorState

               view.findViewById<TextInputLayout>(R.id.mNewPasswordTextInputLayout).error =
                   if (errorState == false) {
                       " "
                   } else {
                       null
                   }
               view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).error =
                   if (errorState == false) {
                       " "
                   } else {
                       null
                   }
           }
            1->{
                // Same true/false mapping as index 0, applied to the confirm layout only.
                val errorState = state as? Boolean ?: return
                view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).isErrorEnabled = errorState
                view.findViewById<TextInputLayout>(R.id.mConfirmPasswordTextInputLayout).error =
                    if (errorState == false) {
                        " "
                    } else {
                        null
                    }
            }
            2->{
                val valid = state as? Boolean ?: return
                view.findViewById<AppCompatButton>(R.id.mSaveAppCompatButton).isEnabled = valid
            }
            else ->{
                // Any index other than 0, 1 or 2 throws only when a value arrives, not at
                // construction.
                throw NullPointerException()
            }
        }

    }
}
