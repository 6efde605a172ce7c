/*
 * On each click, reads the current checked state of the allow-notification switch in the
 * fragment's view and asks the fragment's PushTokenViewModel to fetch a token with that flag.
 */
package settings.listeners;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.ResourceIds;
import app.push.token.PushTokenViewModel;

import com.a2a.madfooatcom.settings.ui.SettingsFragment;

/** Passes the state of the allow-notification switch to the view model. */
public final class AllowNotificationClickListener implements View.OnClickListener {
    public final SettingsFragment settingsHolder;

    public AllowNotificationClickListener(SettingsFragment settingsHolder) {
        this.settingsHolder = settingsHolder;
    }

    @Override
    public final void onClick(View it) {
        PushTokenViewModel viewModel = this.settingsHolder.getViewModel();
        // requireView throws IllegalStateException when the fragment has no view; the switch is
        // looked up again on every click rather than cached.
        CompoundButton button = (SwitchCompat) this.settingsHolder.requireView().findViewById(ResourceIds.mAllowNotificationSwitchCompat);
        // Passes true or false as the switch shows at click time.
        viewModel.fetchToken(button.isChecked());
    }
}
