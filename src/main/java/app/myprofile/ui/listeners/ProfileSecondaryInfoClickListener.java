/*
 * On tap, reloads lookup data by calling loadLookups on the view model that viewModelOf returns
 * for the held fragment. The listener stores the fragment directly, not a separate host object.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoFragment;

public final class ProfileSecondaryInfoClickListener implements View.OnClickListener {
    public final ProfileSecondaryInfoFragment host;

    public ProfileSecondaryInfoClickListener(ProfileSecondaryInfoFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ProfileSecondaryInfoFragment.viewModelOf(host).loadLookups();
    }
}
