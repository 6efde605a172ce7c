/*
 * Click listener that asks the VerificationCodeFragment's OtpViewModel to resend a token. It sends
 * the mobile number from the RegisterCustProfile in the fragment's navigation arguments.
 */
package app.registration.ui;

import android.view.View;

import app.forgotpassword.viewmodel.OtpViewModel;

import com.a2a.madfooatcom.registration.ui.VerificationCodeFragment;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final VerificationCodeFragment owner;

    public ResendCodeClickListener(VerificationCodeFragment verificationCodeFragment) {
        this.owner = verificationCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        OtpViewModel viewModel = this.owner.getViewModel();
        String mobileNumber = this.owner.getArgs().registerCustProfile.getMobileNumber();
        // A profile without a mobile number is sent as an empty string, so resendNewToken never
        // gets null from this path.
        if (mobileNumber == null) {
            mobileNumber = "";
        }
        viewModel.resendNewToken(mobileNumber);
    }
}
