/*
 * Click handler for a camera activity, chosen by an integer type. Type 0 acts as a back press,
 * type 1 hides the bottom sheet and re-enables the capture button, and any other type throws.
 */
package com.a2a.madfooatcom.registration.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import app.ResourceIds

/**
 * Both types cast the target to CameraActivity, so any other target throws on click.
 */
class SheetClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as CameraActivity).onBackPressed()
            1 -> {
                (target as CameraActivity).findViewById<LinearLayoutCompat>(ResourceIds.mBottomSheet).visibility = View.GONE
                (target as CameraActivity).findViewById<AppCompatButton>(ResourceIds.mCaptureAppCompatButton).isEnabled = true
            }
            else -> throw NullPointerException()
        }
    }
}
