/*
 * On click, asks the OTP view model of the owning fragment to resend a token to the mobile number
 * stored in that fragment's navigation arguments.
 */
package app.registration.navigation;

import android.view.View;

import app.forgotpassword.viewmodel.OtpViewModel;
import com.a2a.madfooatcom.selfregistration.ui.OTPRegistrationFragment;

public final class OtpPhoneClickListener implements View.OnClickListener {
    public final OTPRegistrationFragment.SendOtpClickSetup owner;

    @Override
    public final void onClick(View it) {
        OtpViewModel viewModel = OTPRegistrationFragment.viewModelOf(this.owner.fragment);
        String mobileNumber = this.owner.fragment.getArgs().registerCustProfile.getMobileNumber();
        // A missing mobile number is sent as an empty string, so resendNewToken never receives
        // null.
        viewModel.resendNewToken(mobileNumber == null ? "" : mobileNumber);
    }

    public OtpPhoneClickListener(OTPRegistrationFragment.SendOtpClickSetup owner) {
        this.owner = owner;
    }
}
