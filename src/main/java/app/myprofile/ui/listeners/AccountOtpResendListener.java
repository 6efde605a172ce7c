/*
 * Click handler that asks the OTP screen's account view model for a new token; it keeps no state
 * beyond the handler whose fragment it reads.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.AccountOTPFragment;

public final class AccountOtpResendListener implements View.OnClickListener {
    public final AccountOTPFragment.ResendHandler owner;

    public AccountOtpResendListener(AccountOTPFragment.ResendHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        AccountOTPFragment.getViewModel(owner.fragment).sendNewToken();
    }
}
