package com.a2a.madfooatcom.biometricAth

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.biometric.args.SetupPatternFragmentArgs
import app.util.ButtonBinder
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.MyApp
import me.zhanghai.android.patternlock.PatternView

/**
 * Sets the sign-in pattern: it is drawn, then drawn again alike, and its SHA-1 text is stored under
 * patternSha1Key, which AthPatternFragment checks. A pattern of fewer than four dots, or a second
 * drawing that differs, starts over. The left button cancels.
 */
class SetupPatternFragment : BasePatternFragment(), PatternView.OnPatternListener {
    private val navArgs: SetupPatternFragmentArgs by navArgs()

    /** The first drawing, until the second one confirms it. */
    private var firstPattern: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMessageText.setText(R.string.pattern_draw_new)
        mPatternView.setOnPatternListener(this)
        mLeftButton.setText(R.string.cancel)
        mLeftButton.setOnClickListener {
            findNavController().popBackStack()
            navArgs.callback.onCancel()
        }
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
        val drawn = ButtonBinder.patternToString(pattern)
        when {
            pattern.size < MIN_CELLS -> {
                mMessageText.setText(R.string.pattern_too_short)
                showPatternWithReset()
            }
            firstPattern == null -> {
                firstPattern = drawn
                mMessageText.setText(R.string.pattern_draw_again)
                mPatternView.clearPattern()
            }
            firstPattern != drawn -> {
                firstPattern = null
                mMessageText.setText(R.string.pattern_mismatch)
                showPatternWithReset()
            }
            else -> {
                val preferences = MyApp.getSharedPreference()
                preferences.preferences.edit().putString(preferences.patternSha1Key, drawn).apply()
                findNavController().popBackStack()
                navArgs.callback.onPatternSet()
            }
        }
    }

    private companion object {
        const val MIN_CELLS = 4
    }
}
