/*
 * Click handler for the alias OTP screen that asks the fragment's account view model, obtained
 * through viewModelOf, to send a new token.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.SetupAliasOTPFragment;

public final class SetupAliasOtpResendListener implements View.OnClickListener {

    public final SetupAliasOTPFragment.ResendHandler owner;

    public SetupAliasOtpResendListener(SetupAliasOTPFragment.ResendHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SetupAliasOTPFragment.viewModelOf(owner.fragment).sendNewToken();
    }
}
