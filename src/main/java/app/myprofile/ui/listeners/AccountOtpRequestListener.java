/*
 * Click handler that asks the account view model to set a primary account, passing the mobile
 * number from the OTP screen's arguments together with the number on the session's customer
 * profile.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import app.account.viewmodel.AccountViewModel;

import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.AccountOTPFragment;

import unnamed.SessionHolder;

public final class AccountOtpRequestListener implements View.OnClickListener {
    public final AccountOTPFragment.RequestHandler owner;

    public AccountOtpRequestListener(AccountOTPFragment.RequestHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AccountViewModel viewModel = AccountOTPFragment.getViewModel(owner.fragment);
        String mMobileNumber = owner.fragment.getArgs().mobileNumber;
        SessionHolder sessionHolder = SessionHolder.INSTANCE;
        CustProfile custProfile = SessionHolder.session.custProfile;
        // Java evaluates the first argument before the condition reassigns mMobileNumber, so it
        // keeps the argument value; the second becomes the profile's number, or "" when the
        // profile or its number is null.
        viewModel.setPrimaryAccount(mMobileNumber, (custProfile == null || (mMobileNumber = custProfile.getMobileNumber()) == null) ? "" : mMobileNumber);
    }
}
