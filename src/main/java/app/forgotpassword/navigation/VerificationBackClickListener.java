package app.forgotpassword.navigation;

import android.view.View;

import com.a2a.madfooatcom.forgotPassword.ui.VerificationCodeForgotPasswordFragment$e;

public final class VerificationBackClickListener implements View.OnClickListener {

    public final VerificationCodeForgotPasswordFragment$e parent;

    public VerificationBackClickListener(VerificationCodeForgotPasswordFragment$e parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // Requests a new token for the mobile number held in the outer fragment's navigation
        // arguments.
        this.parent.this$0.getViewModel().resendNewToken(this.parent.this$0.getArgs().mobileNumber);
    }
}
