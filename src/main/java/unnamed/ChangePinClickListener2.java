/*
 * Handles the two buttons of the change-PIN screen. Type 1 asks the view model to submit the PIN.
 * Type 0 reads the session-wide merchant profile in SessionHolder and clears its change-PIN flag
 * when a further step is pending. It then navigates to the next or the finishing PIN step, or back
 * to the settings when neither flag is true. The flag it clears is shared session state, so later
 * screens see it as false.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.AppNavDirections;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.login.model.MerchantCustProfile;
import com.a2a.madfooatcom.settings.changePIN.ui.ChangePinFragment;

public final class ChangePinClickListener2 implements View.OnClickListener {
    // 0 continues with the pending PIN step or returns to the settings, 1 submits the PIN
    public final int type;
    public final Object target;

    public ChangePinClickListener2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Boolean bool = null;
        if (i != 0) {
            if (i == 1) {
                ((ChangePinFragment) this.target).getViewModel().submitPin();
                return;
            }
            throw null;
        }
        SessionHolder holder = SessionHolder.INSTANCE;
        MerchantCustProfile profile = SessionHolder.session.merchantCustProfile;
        NavDirections navDirections;
        // The create flag is tested first, so when both flags are true this branch wins, and it is
        // the change flag that is cleared. A missing profile compares null with true and falls
        // through to the else branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(profile != null ? profile.getCreatePIN() : null, Boolean.valueOf(true))) {
            SessionHolder holder2 = SessionHolder.INSTANCE;
            MerchantCustProfile f = SessionHolder.session.merchantCustProfile;
            if (f != null) {
                f.setChangePIN(false);
            }
            navDirections = AppNavDirections.Actions.nextPinStep();
        } else {
            SessionHolder holder2 = SessionHolder.INSTANCE;
            MerchantCustProfile profile2 = SessionHolder.session.merchantCustProfile;
            // Example: a null profile, or a change flag that is false or null, leads to the
            // settings pop. Only an explicit true continues to the finishing step.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(profile2 != null ? profile2.getChangePIN() : bool, Boolean.valueOf(true))) {
                NavController findNavController = FragmentKt.findNavController(((ChangePinFragment) this.target));
                findNavController.popBackStack(R.id.settingsFragment, false);
                return;
            }
            SessionHolder holder3 = SessionHolder.INSTANCE;
            MerchantCustProfile f2 = SessionHolder.session.merchantCustProfile;
            if (f2 != null) {
                f2.setChangePIN(false);
            }
            navDirections = AppNavDirections.Actions.finishPinStep();
        }
        FragmentKt.findNavController(((ChangePinFragment) this.target)).navigate(navDirections);
    }
}
