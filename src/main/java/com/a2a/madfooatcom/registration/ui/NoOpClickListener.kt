/*
 * A click listener that ignores every click, shared as one object wherever a listener is needed
 * but no action is wanted.
 */
package com.a2a.madfooatcom.registration.ui

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
