package app.registration.ui;

import android.view.View;

import app.forgotpassword.viewmodel.OtpViewModel;

import com.a2a.madfooatcom.registration.ui.VerificationCodeFragment;
import com.a2a.madfooatcom.registration.ui.VerificationCodeFragment$g;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final VerificationCodeFragment$g owner;

    public ResendCodeClickListener(VerificationCodeFragment$g verificationCodeFragment$g) {
        this.owner = verificationCodeFragment$g;
    }

    @Override
    public final void onClick(View view) {
        OtpViewModel viewModel = VerificationCodeFragment.getViewModel(this.owner.this$0);
        // A null mobileNumber is sent as an empty string, so resendNewToken never receives null
        // from this listener.
        String mobileNumber = this.owner.this$0.getArgs().registerCustProfile.mobileNumber;
        if (mobileNumber == null) {
            mobileNumber = "";
        }
        viewModel.resendNewToken(mobileNumber);
    }
}
