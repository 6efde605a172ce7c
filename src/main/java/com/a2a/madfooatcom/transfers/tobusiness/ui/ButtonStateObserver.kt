/*
 * Enables or disables the transfer button in the given view each time an observed Boolean arrives,
 * ignoring null values.
 */
package com.a2a.madfooatcom.transfers.tobusiness.ui

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_transfer_to_business.view.*

class ButtonStateObserver(private val view: View) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        t?.let {
            view.mTransferAppCompatButton.setEnabled(it)
        }
    }
}
