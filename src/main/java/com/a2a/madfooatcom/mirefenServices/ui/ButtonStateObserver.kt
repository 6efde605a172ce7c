/*
 * Enables or disables the pay button found in the given view from each emitted value, read as a
 * nullable Boolean, where null counts as disabled.
 */
package com.a2a.madfooatcom.mirefenServices.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.a2a.madfooatcom.R

class ButtonStateObserver<T>(private val view: View): Observer<T> {
    override fun onChanged(registerBody: T?) {
        val body: Boolean? = registerBody as Boolean?
        view.findViewById<AppCompatButton>(R.id.mPayAppCompatButton).apply {
            isEnabled = body ?: false
        }
    }
}
