/*
 * Makes the button draggable by listening to its own touches. ACTION_DOWN records where the finger
 * landed and how far it is from the view's corner. ACTION_MOVE places the view at the finger plus
 * that offset, kept inside the parent. ACTION_UP compares the lift point with the down point to
 * choose between a click and a drag. The four position fields carry one gesture's state, so a move
 * or an up is only meaningful after a down.
 */
package com.a2a.madfooatcom.application.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A floating action button the user can drag around its parent; a touch that barely moves is a
 * click.
 */
class MovableFloatingActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr), View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * dX is view.x minus the finger's raw X at ACTION_DOWN; adding it to later raw X values keeps
     * the same point of the button under the finger. Example: view at 100 and finger at 130 give
     * -30, so a finger at 200 puts the view at 170.
     */
    private var dX = 0f
    private var dY = 0f

    init {
        setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                dX = view.x - downRawX
                dY = view.y - downRawY
            }
            MotionEvent.ACTION_MOVE -> {
                val parent = view.parent as View
                // The upper bound is the parent's size minus the button's, floored at 0, so
                // coerceIn never gets a maximum below its minimum when the button is larger than
                // the parent.
                view.x = (event.rawX + dX).coerceIn(0f, (parent.width - view.width).toFloat().coerceAtLeast(0f))
                view.y = (event.rawY + dY).coerceIn(0f, (parent.height - view.height).toFloat().coerceAtLeast(0f))
            }
            MotionEvent.ACTION_UP -> {
                // Both axes must stay under 10 pixels. A lift 12 pixels away on either axis is a
                // drag, which is consumed without a click.
                if (Math.abs(event.rawX - downRawX) < CLICK_DRAG_TOLERANCE &&
                    Math.abs(event.rawY - downRawY) < CLICK_DRAG_TOLERANCE
                ) return performClick()
            }
            else -> return false
        }
        return true
    }

    private companion object {
        const val CLICK_DRAG_TOLERANCE = 10f
    }
}
