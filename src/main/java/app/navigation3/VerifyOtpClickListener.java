/*
 * On click, passes owner.getMobileNumber(), the text typed into the square PIN field and the
 * mobileNumber from the navigation arguments, in that order, to the view model's validateOtp.
 */
package app.navigation3;

import android.view.View;

import com.a2a.madfooatcom.forgotPIN.ui.VerificationCodeForgotPINFragment;
import com.poovam.pinedittextfield.SquarePinField;

import app.ResourceIds;
import app.otp.viewmodel.OtpViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyOtpClickListener implements View.OnClickListener {
    public final VerificationCodeForgotPINFragment owner;

    public VerifyOtpClickListener(VerificationCodeForgotPINFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        OtpViewModel viewModel = this.owner.getViewModel();
        String utr = this.owner.getMobileNumber();
        // A null from getMobileNumber is reported as an uninitialized "utr" property by
        // Intrinsics, which throws, so validateOtp never runs with it.
        if (utr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utr");
            throw null;
        }
        SquarePinField squarePinField = (SquarePinField) this.owner.requireView().findViewById(ResourceIds.mVerifyingNumberEditText);
        // Throws if the fragment's view has no child with this id; the text is then converted with
        // String.valueOf, so null text becomes "null".
        Intrinsics.checkExpressionValueIsNotNull((Object) squarePinField, "view.mVerifyingNumberEditText");
        viewModel.validateOtp(utr, String.valueOf(squarePinField.getText()), this.owner.getNavArgs().mobileNumber);
    }
}
