/*
 * Keeps the ID type spinner in step with two Boolean flags: one controls whether the user can
 * change it, and the other chooses between the standard and alternate ID type lists. Both read the
 * list and the saved position from the view model of the BeneficiaryInformationFragment they were
 * given, so that view model must be filled before the spinner is rebuilt. Swapping lists replaces
 * the adapter and then restores the saved position, so one selection index is shared by both
 * lists.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.ResourceIds
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.data.model.BaseLookup

// type 0 toggles the ID type spinner, type 1 swaps its list of ID types
class IdTypeSpinnerObserver (val type: Int,
                                val fragment: Any,
                                val view: Any
): Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        when(type) {
            0 -> {
                value?.let { valid ->
                    with(view as View) {

                        // Both branches restore the same saved position and default to the first
                        // item. Only the enabled state differs, so a disabled spinner still shows
                        // the stored choice.
                        if (valid) {

                            findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).isEnabled =
                                true
                            findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner)
                                .setSelection(
                                    (fragment as BeneficiaryInformationFragment).viewModel.mIDTypePosition.value ?: 0
                                )
                        } else {
                            findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).isEnabled =
                                false
                            findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner)
                                .setSelection(
                                    (fragment as BeneficiaryInformationFragment).viewModel.mIDTypePosition.value ?: 0
                                )
                        }
                    }
                }
            }
            1 -> {
                // Unlike type 0, a null value is not skipped here: value == true is false for
                // null, so null loads the standard mIDTypes list.
                with(view as View) {

                    if (value == true) {

                        with(fragment as BeneficiaryInformationFragment) {
                            if (viewModel.mAlternateIDTypes.value == null) {
                                // Because with is inline, this return leaves onChanged entirely,
                                // and the spinner keeps whatever adapter it already had.
                                return
                            }
                            // ArrayAdapter shows each BaseLookup through its toString in
                            // mSpinnerTextView of the item_spinner layout.
                            val lookupRequestAdapter =
                                ArrayAdapter<BaseLookup>(
                                    requireContext(),
                                    R.layout.item_spinner,
                                    R.id.mSpinnerTextView,
                                    viewModel.mAlternateIDTypes.value!!
                                )
                            findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner)
                                .adapter = lookupRequestAdapter

                            // A new adapter starts the spinner at its first item, so the saved
                            // index is reapplied afterwards; with no saved index the spinner stays
                            // on that first item. For example, an mIDTypePosition of 2 selects the
                            // third entry of whichever list was just loaded.
                            if (viewModel.mIDTypePosition.value == null) {
                                return
                            }

                            findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner)
                                .setSelection(
                                    viewModel.mIDTypePosition.value!!
                                )
                        }

                    } else {
                        with(fragment as BeneficiaryInformationFragment) {
                            if (viewModel.mIDTypes.value == null) {
                                return
                            }
                            val lookupRequestAdapter =
                                ArrayAdapter<BaseLookup>(
                                    requireContext(),
                                    R.layout.item_spinner,
                                    R.id.mSpinnerTextView,
                                    viewModel.mIDTypes.value!!
                                )
                            findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner)
                                .adapter = lookupRequestAdapter

                            if (viewModel.mIDTypePosition.value == null) {
                                return
                            }

                            findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner)
                                .setSelection(
                                    viewModel.mIDTypePosition.value!!
                                )
                        }
                    }
                }
            }
        }
    }
}
