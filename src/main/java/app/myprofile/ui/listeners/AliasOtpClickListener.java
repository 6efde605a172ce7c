package app.myprofile.ui.listeners;

import android.view.View;

import app.account.viewmodel.AccountViewModel;
import com.a2a.madfooatcom.settings.myprofile.ui.AliasProfileHandler;

/**
 * The type Alias otp click listener that forwards the click to the
 * OTP view model of the alias profile screen.
 */
public final class AliasOtpClickListener implements View.OnClickListener {

    /**
     * The AliasProfileHandler object.
     */
    public final AliasProfileHandler handler;

    /**
     * Instantiates a new Alias otp click listener.
     *
     * @param handler the AliasProfileHandler object to be set.
     */
    public AliasOtpClickListener(AliasProfileHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // Read from the fragment at click time; if it has not been set yet, the click ends in an
        // exception and no token is sent.
        AccountViewModel otpViewModel = this.handler.fragment.otpViewModel;
        if (otpViewModel != null) {
            otpViewModel.sendNewToken();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("otpViewModel");
            throw null;
        }
    }
}
