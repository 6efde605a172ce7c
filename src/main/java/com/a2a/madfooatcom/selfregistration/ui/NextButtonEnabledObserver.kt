/*
 * Enables or disables the next button inside the given view to match each Boolean that the
 * observed LiveData emits.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.a2a.madfooatcom.R

class NextButtonEnabledObserver(private val view: View) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // The button is looked up on every change, so the view passed in must contain
        // mNextAppCompatButton.
        view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).isEnabled = t

    }

}
