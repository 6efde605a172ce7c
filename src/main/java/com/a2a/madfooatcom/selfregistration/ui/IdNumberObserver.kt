/*
 * Reacts to integer positions by updating the beneficiary form: one type reapplies a stored
 * governorate spinner selection, and the other reconfigures the ID number field for the chosen ID
 * type. Both cast the stored fragment to BeneficiaryInformationFragment and read its viewModel, so
 * the fragment must be of that type and its view model filled before values arrive.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.ResourceIds
import com.google.android.material.textfield.TextInputEditText

// type 0 restores the fourth governorate selection, type 1 adapts the ID number field to the selected ID type
class IdNumberObserver (val type: Int,
                           val fragment: Any,
                           val view: Any
): Observer<Int> {
    /**
     * A null value does nothing in either type, and any type other than 0 or 1 is ignored.
     */
    override fun onChanged(value: Int?) {
        when(type) {
            0 -> {
                value?.let {id->
                    with(view as View) {
                        with(fragment as BeneficiaryInformationFragment) {
                            // The delivered value acts only as a trigger here; the position comes
                            // from mGovernorateFourthPosition and falls back to the first entry
                            // when that is null.
                            findViewById<AppCompatSpinner>(ResourceIds.mGovernorateFourthAppCompatSpinner)
                                .setSelection(viewModel.mGovernorateFourthPosition.value ?: 0)
                        }
                    }
                }
            }
            1 -> {
                value?.let {id->
                    with(view as View) {
                        with(fragment as BeneficiaryInformationFragment) {

                            // A null or false mIsAlternateIDTypes takes the numeric path below.
                            if (viewModel.mIsAlternateIDTypes.value == true) {

                                // The value is used as an index into mAlternateIDTypes, so it must
                                // be a valid position there: a null list fails on !!, and an
                                // out-of-range index throws from get.
                                val item  = viewModel.mAlternateIDTypes.value?.get(id)!!

                                // ID types coded with "888" accept free text up to 20 characters
                                if (item.eValue.orEmpty().contains("888")) {
                                    // Every path clears the text before changing the filters,
                                    // because new filters are not applied to text already in the
                                    // field. For example, a 15-character free-text ID would
                                    // otherwise survive a switch to the 10-character limit.
                                    findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                                        .setText("")
                                    findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                                        .filters = arrayOf<InputFilter>(LengthFilter(20))

                                    findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText).inputType =
                                        InputType.TYPE_CLASS_TEXT
                                } else {
                                    findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                                        .setText("")
                                    findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                                        .filters = arrayOf<InputFilter>(LengthFilter(10))

                                    findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText).inputType =
                                        InputType.TYPE_CLASS_NUMBER
                                }
                            } else{

                                findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                                    .setText("")
                                findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                                    .filters = arrayOf<InputFilter>(LengthFilter(10))

                                findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText).inputType =
                                    InputType.TYPE_CLASS_NUMBER
                            }

                        }
                    }
                }
            }
        }
    }
}
