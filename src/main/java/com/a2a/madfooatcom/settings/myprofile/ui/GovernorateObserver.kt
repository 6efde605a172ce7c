/*
 * Observes an integer LiveData and moves the governorate spinner in the given view to each emitted
 * position.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer

import app.ResourceIds

class GovernorateObserver(private val view: View) : Observer<Int> {
    override fun onChanged(t: Int?) {
        // Null emissions are ignored.
        t?.let {
            view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).setSelection(t)
        }
    }
}
