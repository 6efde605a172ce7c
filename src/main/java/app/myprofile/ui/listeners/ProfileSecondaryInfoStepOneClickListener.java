/*
 * Handles the tap on step one of the secondary information flow. It reads the current getIdNumber
 * value from the step-one view model and passes it to validateMobileNumber.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import app.registration.viewmodel.RegistrationViewModel2;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoStepOneFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoStepOneHost;

public final class ProfileSecondaryInfoStepOneClickListener implements View.OnClickListener {
    public final ProfileSecondaryInfoStepOneHost host;

    public ProfileSecondaryInfoStepOneClickListener(ProfileSecondaryInfoStepOneHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        RegistrationViewModel2 vm = ProfileSecondaryInfoStepOneFragment.getViewModel(host.this$0);
        String idNumber = ProfileSecondaryInfoStepOneFragment.getViewModel(host.this$0).getIdNumber().getValue();
        // A LiveData with no value yet is sent as an empty string, so validateMobileNumber never
        // receives null. The view model is looked up from the host fragment on each click.
        vm.validateMobileNumber(idNumber != null ? idNumber : "");
    }
}
