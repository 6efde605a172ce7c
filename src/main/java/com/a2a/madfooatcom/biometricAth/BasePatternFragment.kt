/*
 * Provides a shared pattern-lock screen. It inflates base_pattern, binds the message text, pattern
 * view and two buttons into lateinit fields, and can clear a drawn pattern after a delay. The
 * fields exist only after onCreateView has run. The reset methods post to and remove from the
 * pattern view, so they must be called after that too.
 */
package com.a2a.madfooatcom.biometricAth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import me.zhanghai.android.patternlock.PatternView

open class BasePatternFragment : AbstractBaseFragment() {

    lateinit var mMessageText: AppCompatTextView
    lateinit var mPatternView: PatternView
    lateinit var mLeftButton: AppCompatButton
    lateinit var mRightButton: AppCompatButton
    /**
     * The delay is two seconds (2 × 1000 ms), converted to Long when it is posted.
     */
    val resetDelayMillis = 2 * 1000

    /**
     * The same runnable instance is used every time, so removeCallbacks can find and drop a
     * pending clear.
     */
    private val resetRunnable = Runnable {
        mPatternView.clearPattern()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.base_pattern, container, false)
        mMessageText = root.findViewById<View>(R.id.pl_message_text) as AppCompatTextView
        mPatternView = root.findViewById<View>(R.id.pl_pattern) as PatternView
        val buttonContainer = root.findViewById<View>(R.id.pl_button_container) as LinearLayoutCompat
        mLeftButton = root.findViewById<View>(R.id.pl_left_button) as AppCompatButton
        mRightButton = root.findViewById<View>(R.id.pl_right_button) as AppCompatButton
        return root;
    }

    fun showPatternWithReset() {
        // Removing any pending clear first means repeated calls restart the two-second wait
        // instead of stacking several clears.
        cancelReset()
        mPatternView.postDelayed(resetRunnable, resetDelayMillis.toLong())
    }

    fun cancelReset() {
        mPatternView.removeCallbacks(resetRunnable)
    }

}
