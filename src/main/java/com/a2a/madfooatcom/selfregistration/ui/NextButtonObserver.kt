/*
 * Enables or disables the next button from each Boolean it observes, ignoring null so the button
 * keeps its last state.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.ResourceIds

class NextButtonObserver(private val view: View) : Observer<Any> {
    override fun onChanged(t: Any?) {
        t?.let {
            view.findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton).isEnabled = (t as Boolean)
        }
    }
}
