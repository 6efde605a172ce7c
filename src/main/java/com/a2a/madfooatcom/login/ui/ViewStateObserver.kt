/*
 * Applies a Boolean LiveData value to login-screen widgets, with the action code picking the
 * target. Code 0 shows the Touch ID icon and label, 1 the pattern icon and label, 2 sets Remember
 * me and 3 enables sign in. Null is ignored.
 */
package com.a2a.madfooatcom.login.ui

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_login.view.*

class ViewStateObserver(private val action: Int, private val view: View):
    Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        value?.let {
            when (action) {
                0 -> {
                    // GONE rather than INVISIBLE, so hidden options take no room in the layout.
                    val visibility = if (it) View.VISIBLE else View.GONE
                    view.mTouchIDAppCompatImageView.visibility = visibility
                    view.mTouchIDAppCompatTextView.visibility = visibility
                }
                1 -> {
                    val visibility = if (it) View.VISIBLE else View.GONE
                    view.mPatternAppCompatImageView.visibility = visibility
                    view.mPatternAppCompatTextView.visibility = visibility
                }
                2 -> view.mRememberMeAppCompatCheckedTextView.isChecked = it
                3 -> view.mSignInAppCompatButton.isEnabled = it
            }
        }
    }

}
