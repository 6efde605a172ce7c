/*
 * Handles clicks for the profile secondary information screen. Mode 1 saves the profile passed in
 * the fragment's navigation arguments through the registration view model. Mode 0 leaves the
 * screen, using the login profile in UserSession to pick the destination.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.registration.viewmodel.RegistrationViewModel2;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared by two controls of the profile screen. The owner must be a
 * ProfileSecondaryInfoFragment in both modes.
 */
public final class ProfileSecondaryInfoClickListener implements View.OnClickListener {
    // 0 leaves the profile screen, 1 saves the secondary information.
    public final int mode;
    public final Object owner;

    public ProfileSecondaryInfoClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // bool is the null value compared when there is no login profile, so in that case areEqual
        // against true is false and the user goes to the dashboard.
        Boolean bool = null;
        if (mode != 0) {
            if (mode != 1) {
                // Other modes raise a NullPointerException through throw null.
                throw null;
            }
            RegistrationViewModel2 viewModel = ProfileSecondaryInfoFragment.viewModelOf(((ProfileSecondaryInfoFragment) owner));
            CustProfile profile = ((ProfileSecondaryInfoFragment) owner).getArgs().profile;
            // The profile argument must be present. A null profile throws a NullPointerException
            // before updateProfile is called, so nothing is saved.
            if (profile == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            viewModel.updateProfile(profile, false);
            return;
        }
        UserSession session = UserSession.instance;
        // This is the login model's CustProfile, a different type from the settings CustProfile
        // imported for mode 1, so the name is fully qualified.
        com.a2a.madfooatcom.login.model.CustProfile loginProfile = UserSession.profiles.getLoginProfile();
        NavController navController;
        int destination;
        // Suspended users go back to login, everyone else to the dashboard.
        if (Intrinsics.areEqual(loginProfile != null ? loginProfile.isSuspend() : bool, Boolean.valueOf(true))) {
            navController = FragmentKt.findNavController(((ProfileSecondaryInfoFragment) owner));
            destination = R.id.loginFragment;
        } else {
            navController = FragmentKt.findNavController(((ProfileSecondaryInfoFragment) owner));
            destination = R.id.dashboardFragment;
        }
        // Inclusive false leaves the chosen login or dashboard destination on top of the stack.
        navController.popBackStack(destination, false);
    }
}
