package com.a2a.madfooatcom.tutorial

import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch so the tutorial list cannot be scrolled by hand.
 */
object TouchConsumer : View.OnTouchListener {

    /**
     * Called when a touch event is dispatched to a view.
     * This allows listeners to get a chance to respond before the target view.
     * @param view The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    override fun onTouch(view: View?, event: MotionEvent?) = true
}
