/*
 * Routes clicks on the biometric settings screen by the type chosen at construction. One value
 * pops the back stack to the settings destination. The other reads the fingerprint switch and
 * passes its state to the screen's view model. The same class serves both buttons, so the type
 * given must match the button it is attached to.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.ResourceIds;
import app.login.viewmodel.BiometricViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricAuthenticationFragment;

/**
 * Handler for the biometric settings screen. The target must be that screen's fragment.
 */
public final class BiometricToggleClickListener implements View.OnClickListener {
    // 0 navigates back to the settings, 1 applies the fingerprint switch
    public final int type;
    public final Object target;

    public BiometricToggleClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                // The switch's checked state is read at click time. requireView throws if the
                // fragment's view no longer exists.
                BiometricViewModel viewModel = ((BiometricAuthenticationFragment) this.target).getViewModel();
                CompoundButton mFingerPrintSwitchCompat = (SwitchCompat) ((BiometricAuthenticationFragment) this.target).requireView().findViewById(ResourceIds.mFingerPrintSwitchCompat);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mFingerPrintSwitchCompat, "view.mFingerPrintSwitchCompat");
                viewModel.onBiometricToggled(mFingerPrintSwitchCompat.isChecked());
                return;
            }
            // Any type other than 0 or 1 ends in a NullPointerException.
            throw null;
        }
        NavController findNavController = FragmentKt.findNavController((BiometricAuthenticationFragment) this.target);
        // With inclusive set to false, the settings entry itself stays on the stack and becomes
        // the visible screen.
        findNavController.popBackStack(R.id.settingsFragment, false);
    }
}
