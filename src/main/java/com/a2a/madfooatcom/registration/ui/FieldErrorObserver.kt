/*
 * Turns a Boolean value into a change on one registration form widget, picked by the integer
 * action given at construction. Action 0 enables or disables the Next button. Actions 1 to 7 set
 * or clear the error on the first, second, third and last name, date of birth, national ID and
 * mobile number layouts. RegistrationFragment creates one instance per LiveData with its code, so
 * the code-to-widget mapping here and those registrations must change together.
 */
package com.a2a.madfooatcom.registration.ui

import android.view.View

import androidx.lifecycle.Observer

import kotlinx.android.synthetic.main.fragment_registration.view.*

class FieldErrorObserver(
    private val action: Int,
    private val view: View
) : Observer<Any> {
    // An action outside 0 to 7 does nothing. For actions 1 to 6, false disables error display and
    // then sets a one-space error. True or null enables error display and clears the error. A
    // value that is not a Boolean makes the cast throw.
    override fun onChanged(value: Any?) {
       when(action){
           0 -> {

               //Submit Enabled
               view.mNextAppCompatButton.isEnabled = value as Boolean? ?: return

           }

           1 -> {
               value as Boolean?

               view.mFirstNameTextInputLayout.setErrorEnabled(value ?: true)
               view.mFirstNameTextInputLayout.error = if (value == false) " " else null

           }

           2 -> {

               value as Boolean?
               view.mSecondNameTextInputLayout.setErrorEnabled(value ?: true)
               view.mSecondNameTextInputLayout.error = if (value == false) " " else null

           }

           3 -> {

               value as Boolean?
               view.mThirdNameTextInputLayout.setErrorEnabled(value ?: true)
               view.mThirdNameTextInputLayout.error = if (value == false) " " else null

           }

           4 -> {

               value as Boolean?
               view.mLastNameTextInputLayout.setErrorEnabled(value ?: true)
               view.mLastNameTextInputLayout.error = if (value == false) " " else null

           }

           5 -> {

               value as Boolean?
               view.mDateOfBirthTextInputLayout.setErrorEnabled(value ?: true)
               view.mDateOfBirthTextInputLayout.error = if (value == false) " " else null
           }

           6 -> {

               value as Boolean?
               view.mNationalIDNumberTextInputLayout.setErrorEnabled(value ?: true)
               view.mNationalIDNumberTextInputLayout.error = if (value == false) " " else null
           }

           7 -> {

               // Unlike actions 1 to 6, a null here returns before the mobile layout is touched.
               value as Boolean? ?: return

               view.mMobileNumberTextInputLayout.setErrorEnabled(value ?: true)
               view.mMobileNumberTextInputLayout.error = if (value == false) " " else null

           }
       }

    }
}
