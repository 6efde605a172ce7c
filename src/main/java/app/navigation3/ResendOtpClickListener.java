/*
 * On click, asks the owning fragment's view model to resend a token for the mobileNumber from that
 * fragment's navigation arguments, which are read again on every click.
 */
package app.navigation3;

import android.view.View;

import com.a2a.madfooatcom.forgotPIN.ui.VerificationCodeForgotPINFragment;

public final class ResendOtpClickListener implements View.OnClickListener {
    public final VerificationCodeForgotPINFragment owner;

    public ResendOtpClickListener(VerificationCodeForgotPINFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getViewModel().resendToken(this.owner.getNavArgs().mobileNumber);
    }
}
