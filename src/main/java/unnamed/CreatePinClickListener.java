/*
 * Click handler for the create-PIN result screen in the forgot-PIN flow. Variant 0 chooses where
 * to go from the changePIN and createPIN flags on the session's customer profile, and clears
 * createPIN when it moves on. Variant 1 asks the view model to retry.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.AppNavDirections;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.forgotPIN.ui.CreatePINFragment;
import com.a2a.madfooatcom.login.model.CustProfile;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePinClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final Object target;

    public CreatePinClickListener(int i, Object obj) {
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
                // The changePIN flag is checked first: when it is TRUE, createPIN is cleared and
                // the flow goes to pendingPinDirections. A null profile or flag counts as false.
                if (Intrinsics.areEqual(profile != null ? profile.getChangePIN() : null, Boolean.valueOf(true))) {
                    SessionHolder holder2 = SessionHolder.INSTANCE;
                    CustProfile profile2 = SessionHolder.session.custProfile;
                    if (profile2 != null) {
                        profile2.setCreatePIN(false);
                    }
                    directions = AppNavDirections.Actions.pendingPinDirections();
                } else {
                    SessionHolder holder2 = SessionHolder.INSTANCE;
                    CustProfile profile2 = SessionHolder.session.custProfile;
                    // With neither flag true, the screen pops back to forgot_pin_navigation, keeps
                    // it, and changes nothing.
                    if (!Intrinsics.areEqual(profile2 != null ? profile2.getCreatePIN() : null, Boolean.valueOf(true))) {
                        FragmentKt.findNavController(((CreatePINFragment) this.target)).popBackStack(R.id.forgot_pin_navigation, false);
                        return;
                    }
                    SessionHolder holder3 = SessionHolder.INSTANCE;
                    CustProfile profile3 = SessionHolder.session.custProfile;
                    if (profile3 != null) {
                        // With only createPIN true, clearing it before navigating to
                        // completedPinDirections means a repeat click finds neither flag set and
                        // pops back instead.
                        profile3.setCreatePIN(false);
                    }
                    directions = AppNavDirections.Actions.completedPinDirections();
                }
                FragmentKt.findNavController(((CreatePINFragment) this.target)).navigate(directions);
                return;
            case 1:
                ((CreatePINFragment) this.target).getViewModel().retry();
                return;
            default:
                throw null;
        }
    }
}
