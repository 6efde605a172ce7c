/*
 * Enables or disables the inquire button on the given view each time the observed Boolean changes,
 * and ignores null values.
 */
package com.a2a.madfooatcom.mirefenServices.ui

import android.view.View

import androidx.lifecycle.Observer

import kotlinx.android.synthetic.main.fragment_mirefen_services_inquire.view.*

class InquireButtonObserver(private val view: View) : Observer<Boolean> {
    override fun onChanged(isButtonEnabled: Boolean?) {
        isButtonEnabled?.let {

            view.mInquireAppCompatButton.isEnabled = it
        }
    }

}
