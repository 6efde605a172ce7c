/*
 * Toggles whether one of the three password fields shows its text, with the index picking the
 * field: 0 current, 1 new, 2 confirm. The shown or hidden state is kept in the fragment's matching
 * flag, which is read to choose the direction and then flipped, so that flag and the field's
 * masking must stay in step. Each branch swaps the field's transformation method and the eye
 * icon's background, then moves the cursor to the end.
 */
package com.a2a.madfooatcom.settings.changePassword.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.a2a.madfooatcom.R
import com.google.android.material.textfield.TextInputEditText

class PasswordVisibilityListener(val index: Int, val fragment: ChangePasswordFragment, val view: View): View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0-> {
                // When the flag says visible, masking is restored with a new
                // PasswordTransformationMethod and the show-eye icon is set; otherwise the
                // transformation is cleared to null, which shows plain text, and the hidden-eye
                // icon is set.
                if (fragment.currentPasswordVisible) {
                    view.findViewById<TextInputEditText>(R.id.mCurrentPasswordTextInputEditText).transformationMethod =
                        PasswordTransformationMethod()
                    view.findViewById<AppCompatImageView>(R.id.mShowCurrentPasswordAppCompatTextView)
                        .setBackgroundResource(R.drawable.ic_eye_show_mad)
                } else {
                    view.findViewById<TextInputEditText>(R.id.mCurrentPasswordTextInputEditText).transformationMethod =
                        null
                    view.findViewById<AppCompatImageView>(R.id.mShowCurrentPasswordAppCompatTextView)
                        .setBackgroundResource(R.drawable.ic_hideen_eye)
                }
                // Flipped after the views change, so the flag records the state just applied; for
                // example, starting from false, the first tap clears the masking and sets the flag
                // to true.
                fragment.currentPasswordVisible = !fragment.currentPasswordVisible
                // Setting the selection to the text length puts the cursor at the end of the field
                // after the transformation change.
                view.findViewById<TextInputEditText>(R.id.mCurrentPasswordTextInputEditText).setSelection(
                    view.findViewById<TextInputEditText>(R.id.mCurrentPasswordTextInputEditText).length())
            }
            // Same toggle for the new password field, driven by newPasswordVisible.
            1 ->{
                if (fragment.newPasswordVisible) {
                    view.findViewById<TextInputEditText>(R.id.mNewPasswordTextInputEditText).transformationMethod =
                        PasswordTransformationMethod()
                    view.findViewById<AppCompatImageView>(R.id.mShowNewPasswordAppCompatTextView)
                        .setBackgroundResource(R.drawable.ic_eye_show_mad)
                } else {
                    view.findViewById<TextInputEditText>(R.id.mNewPasswordTextInputEditText).transformationMethod =
                        null
                    view.findViewById<AppCompatImageView>(R.id.mShowNewPasswordAppCompatTextView)
                        .setBackgroundResource(R.drawable.ic_hideen_eye)
                }
                fragment.newPasswordVisible = !fragment.newPasswordVisible
                view.findViewById<TextInputEditText>(R.id.mNewPasswordTextInputEditText).setSelection(view.findViewById<TextInputEditText>(R.id.mNewPasswordTextInputEditText).length())
            }
            // Same toggle for the confirm field, driven by confirmPasswordVisible.
            2->{
                if (fragment.confirmPasswordVisible) {
                    view.findViewById<TextInputEditText>(R.id.mConfirmPasswordTextInputEditText).transformationMethod =
                        PasswordTransformationMethod()
                    view.findViewById<AppCompatImageView>(R.id.mShowConfirmPasswordAppCompatTextView)
                        .setBackgroundResource(R.drawable.ic_eye_show_mad)
                } else {
                    view.findViewById<TextInputEditText>(R.id.mConfirmPasswordTextInputEditText).transformationMethod =
                        null
                    view.findViewById<AppCompatImageView>(R.id.mShowConfirmPasswordAppCompatTextView)
                        .setBackgroundResource(R.drawable.ic_hideen_eye)
                }
                fragment.confirmPasswordVisible = !fragment.confirmPasswordVisible
                view.findViewById<TextInputEditText>(R.id.mConfirmPasswordTextInputEditText).setSelection(view.findViewById<TextInputEditText>(R.id.mConfirmPasswordTextInputEditText).length())
            }
            else ->{
                // An index outside 0 to 2 throws on the first click, not when the listener is
                // built.
                throw NullPointerException()
            }
        }
    }
}
