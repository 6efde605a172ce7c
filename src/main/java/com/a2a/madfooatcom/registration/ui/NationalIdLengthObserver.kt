/*
 * Reconfigures the national ID input whenever the observed value changes. An Int becomes the
 * maximum length with numeric input, while null removes the limit and allows text.
 */
package com.a2a.madfooatcom.registration.ui

import android.text.InputFilter
import android.text.InputType
import android.view.View

import androidx.lifecycle.Observer

import kotlinx.android.synthetic.main.fragment_registration.view.*

class NationalIdLengthObserver(
    private val view: View
) : Observer<Any> {
    override fun onChanged(length: Any?) {
        length as Int?


         // Reset ID
         view.mNationalIDNumberTextInputEditText.setText("")

        // The field is emptied on every change, whatever the value, so no text typed under the
        // previous limit remains.
        if(length !=null){
            // This array replaces any filters already on the field; a value of 10, for example,
            // stops input at 10 characters.
            view.mNationalIDNumberTextInputEditText.filters = arrayOf(InputFilter.LengthFilter(length))
            if(view.mNationalIDNumberTextInputEditText.text.toString().length >10){
                view.mNationalIDNumberTextInputEditText.setText(
                    view.mNationalIDNumberTextInputEditText.text.toString().substring(0,10)
                )
            }
            view.mNationalIDNumberTextInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        }else{
            view.mNationalIDNumberTextInputEditText.filters = arrayOf()
            view.mNationalIDNumberTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT
        }


    }
}
