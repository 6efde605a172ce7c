package app.navigation3;

import android.view.View;

import com.a2a.madfooatcom.forgotPIN.ui.VerificationCodeForgotPINFragment;

/**
 * Asks for a new code to be sent to the mobile number from the navigation arguments.
 */
public final class ResendOtpClickListener implements View.OnClickListener {
    public final VerificationCodeForgotPINFragment.ResendCallback owner;

    public ResendOtpClickListener(VerificationCodeForgotPINFragment.ResendCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.fragment.getViewModel().resendToken(this.owner.fragment.getArgs().mobileNumber);
    }
}
