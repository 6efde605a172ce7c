/*
 * Handles the two buttons of the second profile step. Index 0 leaves by popping back to login or
 * to the dashboard, based on the session profile. Index 1 submits the profile passed in the
 * navigation args to the registration view model. The branches of index 0 only choose the
 * controller and destination, and the pop runs after the switch.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.registration.viewmodel.RegistrationViewModel2;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoStepTowFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileStepTwoClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ProfileStepTwoClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Assigned only in case 0; case 1 returns before they are used.
        NavController controller;
        int destination;
        switch (this.index) {
            case 0:
                // The session profile is of the login model's CustProfile type, which differs from
                // the settings CustProfile submitted in case 1.
                com.a2a.madfooatcom.login.model.CustProfile profile = SessionHolder.profileStore.custProfile;
                // A suspended customer goes back to login, everyone else to the dashboard
                if (Intrinsics.areEqual(profile != null ? profile.isSuspend() : null, true)) {
                    controller = FragmentKt.findNavController(((ProfileSecondaryInfoStepTowFragment.StateObserver)this.target).this$0);
                    destination = R.id.loginFragment;
                } else {
                    controller = FragmentKt.findNavController(((ProfileSecondaryInfoStepTowFragment.StateObserver)this.target).this$0);
                    destination = R.id.dashboardFragment;
                }
                break;
            case 1:
                // The view model is obtained before the args are checked, so it is fetched even
                // when the args profile turns out to be null.
                RegistrationViewModel2 viewModel = ProfileSecondaryInfoStepTowFragment.getViewModel(((ProfileSecondaryInfoStepTowFragment.StateObserver)this.target).this$0);
                CustProfile custProfile = ((ProfileSecondaryInfoStepTowFragment.StateObserver)this.target).this$0.getArgs().profile;
                // The args profile is nullable. A null value throws NullPointerException, and
                // submitProfile is never called.
                if (custProfile == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                viewModel.submitProfile(custProfile);
                return;
            default:
                throw null;
        }

        // Inclusive false keeps the chosen destination on the stack. A suspended user returns to
        // loginFragment, and all others return to dashboardFragment.
        controller.popBackStack(destination, false);
    }
}
