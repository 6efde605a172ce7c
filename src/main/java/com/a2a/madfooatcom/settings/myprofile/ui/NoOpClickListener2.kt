/*
 * A second singleton click listener that likewise ignores every click.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View

object NoOpClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        // do nothing
    }
}
