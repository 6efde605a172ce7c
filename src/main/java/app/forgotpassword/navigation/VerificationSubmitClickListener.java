/*
 * Click handler that submits the typed OTP. It takes the utr from the fragment and reads the pin
 * field from the fragment's view. It then passes the utr, the entered code and the mobile number
 * from the navigation arguments to the view model's validateOtp.
 */
package app.forgotpassword.navigation;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.forgotpassword.viewmodel.OtpViewModel;

import com.a2a.madfooatcom.forgotPassword.ui.VerificationCodeForgotPasswordFragment;
import com.poovam.pinedittextfield.SquarePinField;

public final class VerificationSubmitClickListener implements View.OnClickListener {

    public final VerificationCodeForgotPasswordFragment parent;

    public VerificationSubmitClickListener(VerificationCodeForgotPasswordFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        OtpViewModel viewModel = this.parent.getViewModel();
        String utr = this.parent.getVerificationId();
        // getVerificationId must already be set. When it is null, the handler throws
        // UninitializedPropertyAccessException for utr and nothing is sent.
        if (utr != null) {
            // The pin field lives in the fragment's view, not the clicked view.
            AppCompatEditText pinField = (SquarePinField) this.parent.requireView().findViewById(ResourceIds.mVerifyingNumberEditText);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pinField, "view.mVerifyingNumberEditText");
            // String.valueOf turns a null text into the string "null" rather than failing.
            viewModel.validateOtp(utr, String.valueOf(pinField.getText()), this.parent.getArgs().mobileNumber);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("utr");
            throw null;
        }
    }
}
