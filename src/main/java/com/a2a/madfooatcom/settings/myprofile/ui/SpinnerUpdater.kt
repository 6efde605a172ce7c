/*
 * Observes a LiveData for BeneficiaryInformationFragment and updates the ID type spinner in the
 * given view, reading option lists and the saved position from the fragment's viewModel. Kind 0
 * treats each value as an enable flag, and kind 1 treats it as a choice between foreign and local
 * options, rebuilding the adapter. Both paths reapply mIDTypePosition after their change.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer

import app.ResourceIds

class SpinnerUpdater<T>(private val kind: Int, private val fragment: BeneficiaryInformationFragment, private val view: View) : Observer<T> {
    override fun onChanged(t: T) {
        // Any kind other than 0 or 1 throws NullPointerException on the first emission.
        when (kind) {
            0 -> {
                // Unchecked cast: a null or non-Boolean value throws here, while kind 1 compares
                // with true instead.
                if (t as Boolean) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).isEnabled = true
                    // Selection falls back to position 0 when no position is stored, in both
                    // branches.
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).setSelection(fragment.viewModel.mIDTypePosition.value ?: 0)
                } else {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).isEnabled = false
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).setSelection(fragment.viewModel.mIDTypePosition.value ?: 0)
                }
            }
            1 -> {
                // Comparing with true sends null and false to the local list.
                if (t == true) {
                    // With no list yet, the adapter and selection stay untouched.
                    if (fragment.viewModel.foreignOptions.value == null) {
                        return
                    }
                    val adapter = ArrayAdapter(fragment.requireContext(), com.a2a.madfooatcom.R.layout.item_spinner, com.a2a.madfooatcom.R.id.mSpinnerTextView, fragment.viewModel.foreignOptions.value!!)
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).adapter = adapter
                    // Checked after swapping the adapter, so a new list with no stored position
                    // keeps the spinner's own default selection.
                    if (fragment.viewModel.mIDTypePosition.value == null) {
                        return
                    }
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).setSelection(fragment.viewModel.mIDTypePosition.value!!)
                } else {
                    if (fragment.viewModel.localOptions.value == null) {
                        return
                    }
                    val adapter = ArrayAdapter(fragment.requireContext(), com.a2a.madfooatcom.R.layout.item_spinner, com.a2a.madfooatcom.R.id.mSpinnerTextView, fragment.viewModel.localOptions.value!!)
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).adapter = adapter
                    if (fragment.viewModel.mIDTypePosition.value == null) {
                        return
                    }
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).setSelection(fragment.viewModel.mIDTypePosition.value!!)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
