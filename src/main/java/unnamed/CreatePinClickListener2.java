/*
 * Mirrors the change-PIN handler for the create-PIN screen of the forgot-PIN flow. Type 1 submits
 * the PIN through the view model. Type 0 reads the session's merchant profile, clears its
 * create-PIN flag and moves to the pending or completed PIN destination. When neither flag is true
 * it leaves the forgot-PIN graph instead. The flag write changes the profile held in
 * SessionHolder, so the change persists for later screens.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.AppNavDirections;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.forgotPIN.ui.CreatePINFragment;
import com.a2a.madfooatcom.login.model.MerchantCustProfile;

public final class CreatePinClickListener2 implements View.OnClickListener {
    // 0 continues with the pending PIN step or leaves the flow, 1 submits the PIN
    public final int type;
    public final Object target;

    public CreatePinClickListener2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Boolean bool = null;
        if (i != 0) {
            if (i == 1) {
                ((CreatePINFragment) this.target).getViewModel().submitPin();
                return;
            }
            throw null;
        }
        SessionHolder holder = SessionHolder.INSTANCE;
        MerchantCustProfile profile = SessionHolder.session.merchantCustProfile;
        NavDirections navDirections;
        // Example: change true and create true gives pending, with create set to false. Change
        // false and create true gives completed. Both false, or no profile at all, pops back.
        if (kotlin.jvm.internal.Intrinsics.areEqual(profile != null ? profile.getChangePIN() : null, Boolean.valueOf(true))) {
            SessionHolder holder2 = SessionHolder.INSTANCE;
            MerchantCustProfile f = SessionHolder.session.merchantCustProfile;
            if (f != null) {
                f.setCreatePIN(false);
            }
            navDirections = AppNavDirections.Actions.pendingPinDirections();
        } else {
            SessionHolder holder2 = SessionHolder.INSTANCE;
            MerchantCustProfile profile2 = SessionHolder.session.merchantCustProfile;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(profile2 != null ? profile2.getCreatePIN() : bool, Boolean.valueOf(true))) {
                NavController findNavController = FragmentKt.findNavController(((CreatePINFragment) this.target));
                // Pops to the forgot-PIN graph entry without removing that entry.
                findNavController.popBackStack(R.id.forgot_pin_navigation, false);
                return;
            }
            SessionHolder holder3 = SessionHolder.INSTANCE;
            MerchantCustProfile f2 = SessionHolder.session.merchantCustProfile;
            if (f2 != null) {
                f2.setCreatePIN(false);
            }
            navDirections = AppNavDirections.Actions.completedPinDirections();
        }
        FragmentKt.findNavController(((CreatePINFragment) this.target)).navigate(navDirections);
    }
}
