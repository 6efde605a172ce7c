/*
 * Handles the two buttons of the change-password screen. Both read and update the shared customer
 * profile in SessionHolder.profileStore. Index 0 picks the next screen from the profile's flags
 * and clears changePWD on each forward path. Index 1 asks the fragment's view model to change the
 * password.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.PinNavigationDirections;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.changePassword.ui.ChangePasswordFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * 0 runs the follow-up navigation and 1 submits the password change. Any other value throws
     * NullPointerException.
     */
    public final int index;
    public final Object target;

    public ChangePasswordClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        NavDirections directions;
        switch (this.index) {
            case 0:
                // Continue with PIN creation, PIN change or the password flag; otherwise back to settings
                CustProfile profile = SessionHolder.profileStore.custProfile;
                // The flags are Booleans that may be null. Intrinsics.areEqual(null, true) is
                // false, so a missing profile or flag counts as not set.
                Boolean createPin = profile != null ? profile.getCreatePIN() : null;
                // createPIN takes priority. When both createPIN and changePIN are true, only
                // actionCreatePin is taken.
                if (Intrinsics.areEqual(createPin, true)) {
                    CustProfile createPinProfile = SessionHolder.profileStore.custProfile;
                    if (createPinProfile != null) {
                        // changePWD is cleared before leaving, so the password flag is no longer
                        // set in the shared profile after this click.
                        createPinProfile.setChangePWD(false);
                    }

                    directions = PinNavigationDirections.actionCreatePin();
                } else {
                    CustProfile changePinProfile = SessionHolder.profileStore.custProfile;
                    // Checked only when createPIN is not true. It leads to actionChangePin and
                    // also clears changePWD.
                    if (Intrinsics.areEqual(changePinProfile != null ? changePinProfile.getChangePIN() : null, true)) {
                        CustProfile pinProfile = SessionHolder.profileStore.custProfile;
                        if (pinProfile != null) {
                            pinProfile.setChangePWD(false);
                        }

                        directions = PinNavigationDirections.actionChangePin();
                    } else {
                        CustProfile passwordProfile = SessionHolder.profileStore.custProfile;
                        // This is the last flag checked. If it is false or null, including when
                        // there is no profile at all, the user goes back to settingsFragment and
                        // no directions are built.
                        if (!Intrinsics.areEqual(passwordProfile != null ? passwordProfile.getChangePWD() : null, true)) {
                            FragmentKt.findNavController(((ChangePasswordFragment)this.target)).popBackStack(R.id.settingsFragment, false);
                            return;
                        }

                        CustProfile currentProfile = SessionHolder.profileStore.custProfile;
                        if (currentProfile != null) {
                            currentProfile.setChangePWD(false);
                        }

                        // Reached only when neither PIN flag is true and changePWD is true. The
                        // flag is cleared just above, so a second click goes back to settings
                        // instead.
                        directions = PinNavigationDirections.actionPasswordChanged();
                    }
                }

                // All three forward paths converge here with whichever directions the branches
                // chose.
                FragmentKt.findNavController(((ChangePasswordFragment)this.target)).navigate(directions);
                return;
            // The call goes through getViewModel on the fragment stored in target. The fragment
            // reads its own input, so no arguments are passed.
            case 1:
                ((ChangePasswordFragment)this.target).getViewModel().changePassword();
                return;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
