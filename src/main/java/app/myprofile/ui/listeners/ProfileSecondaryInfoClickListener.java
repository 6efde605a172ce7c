package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoHost;

public final class ProfileSecondaryInfoClickListener implements View.OnClickListener {
    public final ProfileSecondaryInfoHost host;

    public ProfileSecondaryInfoClickListener(ProfileSecondaryInfoHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Each tap calls loadLookups again through the fragment's view model.
        ProfileSecondaryInfoFragment.requireViewModel(host.this$0).loadLookups();
    }
}
