/*
 * Checks a drawn lock pattern against the pattern string kept in shared preferences. When they
 * match, it closes this screen and reports result 1 to the callback from the navigation arguments.
 */
package com.a2a.madfooatcom.biometricAth

import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.biometric.args.AthPatternFragmentArgs
import com.a2a.madfooatcom.application.MyApp
import app.util.ButtonBinder
import me.zhanghai.android.patternlock.PatternView

class AthPatternFragment : ConfirmPatternFragment() {
    private val navArgs : AthPatternFragmentArgs by navArgs()

    override fun validatePattern(pattern: MutableList<PatternView.Cell>): Boolean {
        // The drawn cells are turned into a string by ButtonBinder.patternToString, so they can be
        // compared with the stored value.
        val inputPatternSha1 = ButtonBinder.patternToString(pattern)
        val  sharedPreferences = MyApp.getSharedPreference()
        // The stored value is read under the key that the app's preference wrapper holds.
        val storedPatternSha1 =
            sharedPreferences.preferences.getString(sharedPreferences.patternSha1Key, "")
        // TextUtils.equals compares the contents and counts two nulls as equal.
        return TextUtils.equals(inputPatternSha1, storedPatternSha1)
    }
    override fun onPatternConfirmed() {
        // The fragment pops itself off the back stack before the caller hears the result.
        findNavController().popBackStack()
        navArgs.callback.onResult(1)
    }


}
