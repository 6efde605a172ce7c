/*
 * Click handler for the change-PIN result screen. Variant 0 picks the next step from two flags on
 * the session's customer profile, and variant 1 asks the view model to retry. Each flag read goes
 * back to the shared session, so a flag cleared in one step is seen by the next read.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.AppNavDirections;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.changePIN.ui.ChangePinFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePinClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final Object target;

    public ChangePinClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SessionHolder holder = SessionHolder.INSTANCE;
                CustProfile profile = SessionHolder.session.custProfile;
                NavDirections directions;
                // Flags are Boolean objects compared with TRUE, so a null flag or a null profile
                // counts as false. With createPIN true, changePIN is cleared and the flow moves to
                // nextPinStep.
                if (Intrinsics.areEqual(profile != null ? profile.getCreatePIN() : null, Boolean.valueOf(true))) {
                    SessionHolder holder2 = SessionHolder.INSTANCE;
                    CustProfile profile2 = SessionHolder.session.custProfile;
                    if (profile2 != null) {
                        profile2.setChangePIN(false);
                    }
                    directions = AppNavDirections.Actions.nextPinStep();
                } else {
                    SessionHolder holder2 = SessionHolder.INSTANCE;
                    CustProfile profile2 = SessionHolder.session.custProfile;
                    // With neither flag true, including when there is no profile, the screen pops
                    // back to settings and nothing is changed.
                    if (!Intrinsics.areEqual(profile2 != null ? profile2.getChangePIN() : null, Boolean.valueOf(true))) {
                        FragmentKt.findNavController(((ChangePinFragment) this.target)).popBackStack(R.id.settingsFragment, false);
                        return;
                    }
                    SessionHolder holder3 = SessionHolder.INSTANCE;
                    CustProfile profile3 = SessionHolder.session.custProfile;
                    // With only changePIN true, that flag is cleared before navigating to
                    // finishPinStep, so a later click on this screen finds neither flag set and
                    // pops back to settings.
                    if (profile3 != null) {
                        profile3.setChangePIN(false);
                    }
                    directions = AppNavDirections.Actions.finishPinStep();
                }
                FragmentKt.findNavController(((ChangePinFragment) this.target)).navigate(directions);
                return;
            case 1:
                ((ChangePinFragment) this.target).getViewModel().retry();
                return;
            default:
                throw null;
        }
    }
}
