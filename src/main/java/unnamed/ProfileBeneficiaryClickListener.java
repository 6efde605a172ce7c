/*
 * Handles the two buttons of the profile-beneficiary screen. Index 0 leaves the screen by popping
 * back to login or to the dashboard, depending on the session profile. Index 1 saves the
 * fragment's customer profile through its view model. The branches of index 0 only pick the
 * controller and destination; the pop itself runs once, after the switch.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileBeneficiaryClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ProfileBeneficiaryClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Set only by case 0; case 1 returns early, so these are never read unassigned.
        NavController controller;
        int destination;
        switch (this.index) {
            case 0:
                // A null profile or a null isSuspend makes the areEqual check below false, so the
                // user goes to the dashboard.
                CustProfile profile = SessionHolder.profileStore.getProfile();
                // A suspended customer goes back to login, everyone else to the dashboard
                if (Intrinsics.areEqual(profile != null ? profile.isSuspend() : null, true)) {
                    controller = FragmentKt.findNavController(((ProfileBeneficiaryFragment.StateObserver)this.target).this$0);
                    destination = R.id.loginFragment;
                } else {
                    controller = FragmentKt.findNavController(((ProfileBeneficiaryFragment.StateObserver)this.target).this$0);
                    destination = R.id.dashboardFragment;
                }
                break;
            case 1:
                // The profile passed is the one the fragment holds in getMCustProfile, not the
                // session profile read in case 0.
                ProfileBeneficiaryFragment.getViewModel(((ProfileBeneficiaryFragment.StateObserver)this.target).this$0).saveProfile(((ProfileBeneficiaryFragment.StateObserver)this.target).this$0.getMCustProfile());
                return;
            default:
                throw null;
        }

        // Inclusive false keeps the chosen destination and removes the screens above it. For
        // example, a suspended user lands on loginFragment.
        controller.popBackStack(destination, false);
    }
}
