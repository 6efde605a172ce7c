/*
 * Enables or disables the inquire button from each non-null value, cast to Boolean; null leaves
 * the button unchanged.
 */
package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_one_time_postpaid_inquiry.view.*

class ButtonStateObserver<T>(private val view: View) : Observer<T?> {
    override fun onChanged(t: T?) {
        if (t != null) view.mInquirePostPaidButton.setEnabled(t as Boolean)
    }
}
