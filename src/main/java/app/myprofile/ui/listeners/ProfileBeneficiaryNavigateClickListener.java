/*
 * Click listener that leaves the beneficiary step-four flow by popping the navigation back stack
 * instead of navigating forward.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryInformationStepFourFragment;

import unnamed.SessionHolder;

public final class ProfileBeneficiaryNavigateClickListener implements View.OnClickListener {
    public final ProfileBeneficiaryInformationStepFourFragment.NavigateHandler owner;

    public ProfileBeneficiaryNavigateClickListener(ProfileBeneficiaryInformationStepFourFragment.NavigateHandler navigateHandler) {
        this.owner = navigateHandler;
    }

    // Suspended customers go back to login, others to the dashboard
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionHolder session = SessionHolder.EMPTY;
        CustProfile custProfile = SessionHolder.profileStore.custProfile;
        // isSuspend may give null. areEqual against true treats null like false, so a missing
        // profile or an unknown status goes to the dashboard.
        if (kotlin.jvm.internal.Intrinsics.areEqual(custProfile != null ? custProfile.isSuspend() : null, true)) {
            // Passing false keeps the target destination on the stack and removes only the screens
            // above it.
            FragmentKt.findNavController(this.owner.fragment).popBackStack(R.id.loginFragment, false);
        } else {
            FragmentKt.findNavController(this.owner.fragment).popBackStack(R.id.dashboardFragment, false);
        }
    }
}
