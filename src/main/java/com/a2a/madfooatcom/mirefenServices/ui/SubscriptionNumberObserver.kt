/*
 * Writes each non-null observed string into the subscription number field of the given view,
 * replacing its current text.
 */
package com.a2a.madfooatcom.mirefenServices.ui

import android.view.View

import androidx.lifecycle.Observer

import kotlinx.android.synthetic.main.fragment_mirefen_services_inquire.view.*

class SubscriptionNumberObserver(private val view: View) : Observer<String> {
    override fun onChanged(t: String?) {
      t?.let {
            view.mEnterYourSubscriptionNumberTextInputEditText.setText(it)

        }
    }

}
