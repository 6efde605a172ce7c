package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.fragment.FragmentKt;

import app.ResourceIds;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.secondfactor.view.SecondFactorAuthenticationFragment;

/**
 * Shared by two controls of the second factor screen. The owner must be a
 * SecondFactorAuthenticationFragment in both modes.
 */
public final class SecondFactorClickListener implements View.OnClickListener {
    // 0 pops back to the settings screen, 1 toggles the PIN code switch.
    public final int mode;
    public final Object owner;

    public SecondFactorClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            SecondFactorAuthenticationFragment fragment = (SecondFactorAuthenticationFragment) this.owner;
            // The switch is looked up on every click, so the fragment's view must still contain
            // it.
            CompoundButton switchCompat = (SwitchCompat) fragment.requireView().findViewById(ResourceIds.mPINCodeSwitchCompat);
            // Asks for the inverted state instead of flipping the switch here. For example, a
            // checked switch passes false.
            fragment.applySwitchState(!switchCompat.isChecked());
            return;
        }
        // With inclusive false, the settings screen itself stays on the back stack.
        FragmentKt.findNavController((SecondFactorAuthenticationFragment) this.owner)
                .popBackStack(R.id.settingsFragment, false);
    }
}
