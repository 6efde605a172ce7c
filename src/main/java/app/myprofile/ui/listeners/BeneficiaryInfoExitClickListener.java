/*
 * Handles the exit tap on the beneficiary information screen. It pops the host fragment's back
 * stack to login or to the dashboard, depending on the stored profile's suspend flag. The flag is
 * compared against TRUE, so a missing profile, a null flag or false all take the dashboard path.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.BeneficiaryInfoExitHost;

import unnamed.SessionHolder;

public final class BeneficiaryInfoExitClickListener implements View.OnClickListener {
    public final BeneficiaryInfoExitHost host;

    public BeneficiaryInfoExitClickListener(BeneficiaryInfoExitHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SessionHolder session = SessionHolder.EMPTY;
        CustProfile profile = SessionHolder.profileStore.getProfile();
        NavController nav;

        // Suspended customers go back to login, everyone else to the dashboard
        if (kotlin.jvm.internal.Intrinsics.areEqual(profile != null ? profile.isSuspend() : null, Boolean.valueOf(true))) {
            nav = FragmentKt.findNavController(host.this$0);
            // false keeps the target destination on the stack and removes everything above it. If
            // that destination is not on the stack, popBackStack pops nothing.
            nav.popBackStack(R.id.loginFragment, false);
        } else {
            nav = FragmentKt.findNavController(host.this$0);
            nav.popBackStack(R.id.dashboardFragment, false);
        }
    }
}
