/*
 * On click, takes the current value of the view model's getIdNumber() and passes it to
 * validateMobileNumber on that same view model.
 */
package app.registration.navigation;

import android.view.View;

import app.registration.viewmodel.RegistrationViewModel2;
import com.a2a.madfooatcom.selfregistration.ui.RegistrationSecondaryInfoStepOneFragment;

public final class RegistrationStepOneSearchClickListener implements View.OnClickListener {
    public final RegistrationSecondaryInfoStepOneFragment.SearchClickSetup owner;

    @Override
    public final void onClick(View it) {
        RegistrationViewModel2 viewModel = RegistrationSecondaryInfoStepOneFragment.getViewModel(this.owner.fragment);
        // Both lookups go through the same static getViewModel call on the owner's fragment.
        String idNumber = RegistrationSecondaryInfoStepOneFragment.getViewModel(this.owner.fragment).getIdNumber().getValue();
        // When no value is held, an empty string is sent instead, so validateMobileNumber never
        // receives null.
        if (idNumber == null) {
            idNumber = "";
        }

        viewModel.validateMobileNumber(idNumber);
    }

    public RegistrationStepOneSearchClickListener(RegistrationSecondaryInfoStepOneFragment.SearchClickSetup owner) {
        this.owner = owner;
    }
}
