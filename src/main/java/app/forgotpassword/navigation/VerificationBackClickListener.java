/*
 * Click handler on the verification-code screen that asks the fragment's view model to resend a
 * token to the mobile number from the fragment's navigation arguments. It does not navigate.
 */
package app.forgotpassword.navigation;

import android.view.View;

import com.a2a.madfooatcom.forgotPassword.ui.VerificationCodeForgotPasswordFragment;

public final class VerificationBackClickListener implements View.OnClickListener {

    public final VerificationCodeForgotPasswordFragment parent;

    public VerificationBackClickListener(VerificationCodeForgotPasswordFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        this.parent.getViewModel().resendNewToken(this.parent.getArgs().mobileNumber);
    }
}
