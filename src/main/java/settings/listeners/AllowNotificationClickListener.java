package settings.listeners;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.ResourceIds;
import app.push.token.PushTokenViewModel;

import com.a2a.madfooatcom.settings.ui.SettingsFragment;
import com.a2a.madfooatcom.settings.ui.SettingsFragment.SettingsHolder;

/** Passes the state of the allow-notification switch to the view model. */
public final class AllowNotificationClickListener implements View.OnClickListener {
    public final SettingsHolder settingsHolder;

    public AllowNotificationClickListener(SettingsHolder settingsHolder) {
        this.settingsHolder = settingsHolder;
    }

    @Override
    public final void onClick(View it) {
        PushTokenViewModel viewModel = SettingsFragment.getViewModel(this.settingsHolder.this$0);
        // The switch is read at click time. If there is no view with this id, isChecked throws
        // NullPointerException. If that view is not a SwitchCompat, the cast throws.
        CompoundButton button = (SwitchCompat) this.settingsHolder.val$b.findViewById(ResourceIds.mAllowNotificationSwitchCompat);
        viewModel.fetchToken(button.isChecked());
    }
}
