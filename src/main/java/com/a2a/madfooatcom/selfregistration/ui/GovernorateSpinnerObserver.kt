/*
 * Selects, in the governorate spinner found under the given view, each non-null position this
 * lifecycle Observer receives.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.ResourceIds

/**
 * Observer for updating governorate spinner selection.
 */
class GovernorateSpinnerObserver(
    private val view: View
) : Observer<Int?> {

    override fun onChanged(integer: Int?) {
        // A null value leaves the spinner's current selection untouched.
        integer?.let {
            view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).setSelection(it)
        }
    }
}
