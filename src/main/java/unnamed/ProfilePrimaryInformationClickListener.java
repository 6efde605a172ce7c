/*
 * Handles clicks for the profile primary information screen. The mode chooses between submitting
 * the form through the fragment's view model and leaving the screen. To leave, the listener reads
 * the login profile from the process-wide UserSession to decide how far to pop the back stack.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfilePrimaryInformationFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared by two controls of the profile screen. The owner must be a
 * ProfilePrimaryInformationFragment.
 */
public final class ProfilePrimaryInformationClickListener implements View.OnClickListener {
    // 0 leaves the profile screen, 1 submits the primary information.
    public final int mode;
    public final Object owner;

    public ProfilePrimaryInformationClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // bool stays null and is compared when no login profile exists. Since areEqual against
        // true fails for null, a missing profile or a null isSuspend result counts as not
        // suspended.
        Boolean bool = null;
        if (mode != 0) {
            if (mode != 1) {
                // Other modes raise a NullPointerException through throw null.
                throw null;
            }
            ProfilePrimaryInformationFragment.viewModelOf(((ProfilePrimaryInformationFragment) owner)).submit();
            return;
        }
        UserSession session = UserSession.instance;
        CustProfile loginProfile = UserSession.profiles.getLoginProfile();
        NavController navController;
        int destination;
        // Suspended users go back to login, everyone else to the dashboard.
        if (Intrinsics.areEqual(loginProfile != null ? loginProfile.isSuspend() : bool, Boolean.valueOf(true))) {
            navController = FragmentKt.findNavController(((ProfilePrimaryInformationFragment) owner));
            destination = R.id.loginFragment;
        } else {
            navController = FragmentKt.findNavController(((ProfilePrimaryInformationFragment) owner));
            destination = R.id.dashboardFragment;
        }
        // Inclusive false pops everything above the chosen destination and leaves it on top. For
        // example, a suspended profile ends on the login screen with the profile screens removed.
        navController.popBackStack(destination, false);
    }
}
