package com.a2a.madfooatcom.selfregistration.ui

import android.view.View

/**
 * Singleton no-op OnClickListener.
 */
object NoOpClickListener : View.OnClickListener {
    /**
     * Consumes the click with no effect, and the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        // Intentionally empty
    }
}
