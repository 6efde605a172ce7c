package com.a2a.madfooatcom.selfregistration.ui

import android.view.View

/**
 * Singleton no-op OnClickListener.
 */
object PlaceholderClickListener : View.OnClickListener {
    /**
     * Like NoOpClickListener, any click here does nothing.
     */
    override fun onClick(v: View?) {
        // Intentionally empty
    }
}
