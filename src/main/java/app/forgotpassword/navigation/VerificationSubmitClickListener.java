package app.forgotpassword.navigation;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.forgotpassword.viewmodel.OtpViewModel;

import com.a2a.madfooatcom.forgotPassword.ui.VerificationCodeForgotPasswordFragment$f;
import com.poovam.pinedittextfield.SquarePinField;

public final class VerificationSubmitClickListener implements View.OnClickListener {

    public final VerificationCodeForgotPasswordFragment$f parent;

    public VerificationSubmitClickListener(VerificationCodeForgotPasswordFragment$f parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        OtpViewModel viewModel = this.parent.this$0.getViewModel();
        String utr = this.parent.this$0.utr;
        // A null utr throws here, so it must be assigned before this listener is clicked.
        if (utr != null) {
            // The pin field lives in the view captured by the enclosing observer, not the clicked view.
            AppCompatEditText pinField = (SquarePinField) this.parent.val$view.findViewById(ResourceIds.mVerifyingNumberEditText);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pinField, "view.mVerifyingNumberEditText");
            // Sends the utr, the pin text and the mobile number. String.valueOf turns a null text
            // into "null".
            viewModel.validateOtp(utr, String.valueOf(pinField.getText()), this.parent.this$0.getArgs().mobileNumber);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("utr");
            throw null;
        }
    }
}
