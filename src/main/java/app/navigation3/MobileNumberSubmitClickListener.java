/*
 * On click, reads the mobile number field and passes its text to requestForgotPin, exactly as
 * MobileNumberRetryClickListener does.
 */
package app.navigation3;

import android.view.View;

import com.a2a.madfooatcom.forgotPIN.ui.ForgotPINFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.ResourceIds;
import app.otp.viewmodel.ForgotPinViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MobileNumberSubmitClickListener implements View.OnClickListener {
    public final ForgotPINFragment owner;

    public MobileNumberSubmitClickListener(ForgotPINFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ForgotPinViewModel viewModel = this.owner.getViewModel();
        // Needs the fragment's view to exist: requireView throws otherwise, and the Intrinsics
        // check throws when the id finds no child. A null text becomes the string "null".
        TextInputEditText textInputEditText = (TextInputEditText) this.owner.requireView().findViewById(ResourceIds.mMobileNumberTextInputEditText);
        Intrinsics.checkExpressionValueIsNotNull((Object) textInputEditText, "view.mMobileNumberTextInputEditText");
        viewModel.requestForgotPin(String.valueOf(textInputEditText.getText()));
    }
}
