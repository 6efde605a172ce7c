/*
 * On tap, passes the host fragment's current customer profile to saveProfile on its view model.
 * The profile and the view model are both read at click time rather than captured when the
 * listener is built.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryHost;

public final class ProfileBeneficiaryClickListener implements View.OnClickListener {
    public final ProfileBeneficiaryHost host;

    public ProfileBeneficiaryClickListener(ProfileBeneficiaryHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ProfileBeneficiaryFragment.getViewModel(host.this$0).saveProfile(host.this$0.getMCustProfile());
    }
}
