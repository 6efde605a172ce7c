/*
 * Adapts the ID number field to the chosen ID type, with two roles picked by action. Action 0
 * takes a string resource ID, shows it as the ID label, and switches the field to numeric input
 * only for the national ID string. Action 1 takes an optional maximum length. While
 * isRegistrationEnabled is false, it clears the field, rechecks validity and sets the length
 * filter and input type; otherwise it puts selectedValue back into the field.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.ResourceIds
import com.a2a.madfooatcom.R
import com.google.android.material.textfield.TextInputEditText

class StepOneIdNumberObserver(
    private val action: Int,
    private val instance: RegistrationStepOneFragment,
    private val view: View
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when (action) {
            0 -> {
                // Expects a non-null Int resource ID.
                val value = t as Int
                val nameOfId = instance.getString(value)

                val mIDNumberAppCompatTextView =
                    view.findViewById<AppCompatTextView>(ResourceIds.mIDNumberAppCompatTextView)
                mIDNumberAppCompatTextView.text = nameOfId

                // Any other resource ID gives plain text input.
                if (value == R.string.national_id) {
                    view.findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                        .inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    view.findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                        .inputType = InputType.TYPE_CLASS_TEXT
                }
            }
            1 -> {
                // Only an explicit false clears the field. A null flag, like true, takes the
                // restore branch.
                val maxLength = t as Int?

                if (RegistrationStepOneFragment.getViewModel(instance).isRegistrationEnabled.value
                    == false
                ) {
                    // Clearing fires the fragment's ID watcher, which also resets selectedValue to
                    // an empty string and reruns the check.
                    view.findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                        .setText("")
                    RegistrationStepOneFragment.getViewModel(instance)
                        .checkMobileAndIdNumber(
                            instance.requireView()
                                .findViewById<TextInputEditText>(ResourceIds.mMobileNumberTextInputEditText).text.toString(),
                            instance.requireView()
                                .findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText).text.toString()

                        )
                    if (maxLength != null) {

                        // Example: maxLength 10 replaces every existing filter with one that stops
                        // input at 10 characters and makes the field numeric. A null maxLength
                        // leaves the filters as they were and makes the field text.
                        view.findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                            .filters =
                            arrayOf(InputFilter.LengthFilter(maxLength))
                        if (view.findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                                .text.toString().length > maxLength
                        ) {

                        }
                        view.findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                            .inputType = InputType.TYPE_CLASS_NUMBER
                    } else {
                        view.findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                            .inputType =
                            InputType.TYPE_CLASS_TEXT
                    }
                } else {

                    // setText fires the ID watcher again, which stores the same text trimmed.
                    view.findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                        .setText(RegistrationStepOneFragment.getViewModel(instance).selectedValue.value)
                }
            }
        }
    }
}
