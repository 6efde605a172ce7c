package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.fragment.FragmentKt;

import app.ResourceIds;
import app.login.viewmodel.BiometricViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricAuthenticationFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 pops back to the settings screen. Variant 1 passes the fingerprint switch's checked
 * state to the biometric view model.
 */
public final class BiometricSwitchClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final Object target;

    public BiometricSwitchClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FragmentKt.findNavController((BiometricAuthenticationFragment) this.target).popBackStack(R.id.settingsFragment, false);
                return;
            case 1:
                BiometricViewModel viewModel = ((BiometricAuthenticationFragment) this.target).getViewModel();
                // The switch is looked up in the fragment's view, not the clicked one. Its checked
                // state at click time is the value that gets passed.
                SwitchCompat switchCompat = (SwitchCompat) ((BiometricAuthenticationFragment) this.target).requireView().findViewById(ResourceIds.mFingerPrintSwitchCompat);
                Intrinsics.checkExpressionValueIsNotNull((Object) switchCompat, "view.mFingerPrintSwitchCompat");
                viewModel.onBiometricToggled(switchCompat.isChecked());
                return;
            default:
                throw null;
        }
    }
}
