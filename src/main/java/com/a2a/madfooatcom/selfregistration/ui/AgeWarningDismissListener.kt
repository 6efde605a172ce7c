/*
 * A click listener whose onClick does nothing, so a click on it has no effect.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.view.View

internal object AgeWarningDismissListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }

}
