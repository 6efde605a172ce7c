/*
 * Shared click listener singleton that ignores every click it receives.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // do nothing
    }
}
