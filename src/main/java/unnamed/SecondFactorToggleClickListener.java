/*
 * Routes clicks on the second-factor settings screen by type. Type 0 pops back to the settings
 * destination. Type 1 reads the PIN code switch and asks the fragment to apply a new state.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.ResourceIds;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.secondfactor.view.SecondFactorAuthenticationFragment;

/**
 * Handler for the second-factor settings screen. The target must be that screen's fragment.
 */
public final class SecondFactorToggleClickListener implements View.OnClickListener {
    // 0 navigates back to the settings, 1 toggles the PIN code switch
    public final int type;
    public final Object target;

    public SecondFactorToggleClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                SecondFactorAuthenticationFragment secondFactorAuthenticationFragment = (SecondFactorAuthenticationFragment) this.target;
                CompoundButton mPINCodeSwitchCompat = (SwitchCompat) secondFactorAuthenticationFragment.requireView().findViewById(ResourceIds.mPINCodeSwitchCompat);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mPINCodeSwitchCompat, "view.mPINCodeSwitchCompat");
                // The fragment receives the opposite of the switch's current checked state. A
                // checked switch yields applySwitchState(false), and an unchecked one yields
                // applySwitchState(true).
                secondFactorAuthenticationFragment.applySwitchState(!mPINCodeSwitchCompat.isChecked());
                return;
            }
            // Other type values throw a NullPointerException.
            throw null;
        }
        NavController findNavController = FragmentKt.findNavController((SecondFactorAuthenticationFragment) this.target);
        findNavController.popBackStack(R.id.settingsFragment, false);
    }
}
