/*
 * Reacts to observed value changes, with the constructor index choosing the behaviour. Index 0
 * reselects the fourth-section governorate spinner from viewModel.districtIndex. Index 1 clears
 * the ID number field and sets its length limit and input type from isForeign and the chosen
 * foreignOptions entry. Any other index throws NullPointerException on the first change.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import com.a2a.madfooatcom.R
import com.google.android.material.textfield.TextInputEditText

class IdNumberLookupObserver(
    private val index: Int,
    private val fragment: BeneficiaryInformationFragment,
    private val rootView: View
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (index) {
            // t is cast to Int?, so a non-null value of another type throws ClassCastException
            // here, and null leaves the spinner untouched.
            0 -> {
                // reselect the stored governorate, defaulting to the first entry
                val x = t as Int?
                if (x != null) {
                    // Any non-null value triggers the reselect. The position comes from
                    // districtIndex, not from the value received.
                    rootView.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner)
                        .setSelection(
                            fragment.viewModel.districtIndex.value ?: 0
                        )
                }
            }
            // The local index shadows the constructor's index from here on.
            1 -> {
                // Here the value is the position of the chosen ID type in foreignOptions.
                val index = t as Int?
                if (index != null) {
                    // When isForeign is false or null, the else branch below gives a 10-character
                    // numeric field.
                    if (fragment.viewModel.isForeign.value == true) {
                        // Throws if foreignOptions holds no value.
                        val item = fragment.viewModel.foreignOptions.value?.get(index) ?: throw NullPointerException()
                        // Example: with isForeign true and the chosen entry's eValue containing
                        // "888", the field gets a 20-character limit and text input. A null
                        // eValue, or one without that text, gives the 10-character numeric field.
                        if (item.eValue.orEmpty().contains(
                                "888"
                            )
                        ) {
                            rootView.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)
                                .setText("")
                            rootView.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).filters =
                                arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(
                                        20
                                    )
                                )
                            rootView.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).inputType =
                                InputType.TYPE_CLASS_TEXT
                            // Returning here skips the TYPE_CLASS_NUMBER assignment below, which
                            // every other non-null path reaches.
                            return
                        } else {
                            rootView.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).setText("")
                            rootView.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                        }
                    } else {
                        rootView.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)
                            .setText("")
                        rootView.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    }
                    rootView.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).inputType =
                        InputType.TYPE_CLASS_NUMBER
                }
            }
            else -> throw NullPointerException()
        }
    }
}
