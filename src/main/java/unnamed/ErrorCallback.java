/*
 * Reacts to the change-password result dialog. Its index is fixed when the listener is built. The
 * move-on path depends entirely on what the merchant login left in the shared session store.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.PinNavigationDirections;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.login.model.MerchantCustProfile;
import com.a2a.madfooatcom.settings.changePassword.ui.ChangePasswordFragment;

/**
 * The merchant's counterpart of ChangePasswordClickListener: index 0 moves on once the password is
 * changed, following the merchant sign-in's flags; index 1 sends the change again.
 */
public final class ErrorCallback implements View.OnClickListener {
    public final int index;
    public final ChangePasswordFragment fragment;

    public ErrorCallback(int index, ChangePasswordFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (index == 1) {
            fragment.getViewModel().changePassword();
            return;
        }
        MerchantCustProfile profile = SessionHolder.profileStore.merchantCustProfile;
        NavDirections directions;
        // The flags are tried in this order: create PIN, change PIN, password changed. Only a flag
        // that is exactly true counts, so null flags or a null profile fall through. Example: with
        // createPIN and changePWD both true, the user goes to create PIN.
        if (profile != null && Boolean.TRUE.equals(profile.getCreatePIN())) {
            directions = PinNavigationDirections.actionCreatePin();
        } else if (profile != null && Boolean.TRUE.equals(profile.getChangePIN())) {
            directions = PinNavigationDirections.actionChangePin();
        } else if (profile != null && Boolean.TRUE.equals(profile.getChangePWD())) {
            directions = PinNavigationDirections.actionPasswordChanged();
        } else {
            // With no merchant profile or no flag set, the user returns to settings and the
            // profile is left as it was.
            FragmentKt.findNavController(fragment).popBackStack(R.id.settingsFragment, false);
            return;
        }
        // This line is reached only after a non-null check, so profile is set here. Clearing
        // changePWD stops a later pass from choosing the password-changed screen again.
        profile.setChangePWD(false);
        FragmentKt.findNavController(fragment).navigate(directions);
    }
}
