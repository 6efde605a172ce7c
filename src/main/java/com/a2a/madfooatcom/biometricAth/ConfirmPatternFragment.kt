package com.a2a.madfooatcom.biometricAth

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R
import me.zhanghai.android.patternlock.PatternView

/**
 * Asks for the stored pattern: a pattern that validatePattern accepts confirms, any other one is
 * refused with a message and cleared after a short wait. The left button cancels.
 */
abstract class ConfirmPatternFragment : BasePatternFragment(), PatternView.OnPatternListener {

    abstract fun validatePattern(pattern: MutableList<PatternView.Cell>): Boolean

    abstract fun onPatternConfirmed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMessageText.setText(R.string.pattern_draw_to_sign_in)
        mPatternView.setOnPatternListener(this)
        mLeftButton.setText(R.string.cancel)
        mLeftButton.setOnClickListener { findNavController().popBackStack() }
        mRightButton.visibility = View.GONE
    }

    override fun onPatternStart() {
        cancelReset()
    }

    override fun onPatternCleared() {
        cancelReset()
    }

    override fun onPatternCellAdded(pattern: List<PatternView.Cell>) {
    }

    override fun onPatternDetected(pattern: List<PatternView.Cell>) {
        if (validatePattern(pattern.toMutableList())) {
            onPatternConfirmed()
        } else {
            mMessageText.setText(R.string.pattern_wrong)
            showPatternWithReset()
        }
    }
}
