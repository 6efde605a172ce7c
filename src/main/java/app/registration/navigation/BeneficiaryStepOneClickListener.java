/*
 * Handles a click by reading the current mobile number from the step-one fragment's view model and
 * passing it to that view model's validateMobile.
 */
package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.BeneficiaryInformationStepOneFragment;

import app.registration.viewmodel.RegistrationViewModel;

public final class BeneficiaryStepOneClickListener implements View.OnClickListener {
    public final BeneficiaryInformationStepOneFragment.ValidateMobileHandler owner;

    public BeneficiaryStepOneClickListener(BeneficiaryInformationStepOneFragment.ValidateMobileHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        RegistrationViewModel viewModel = BeneficiaryInformationStepOneFragment.getViewModel(this.owner.fragment);
        // The view model is fetched again here, both times at click time, so the value read is
        // whatever mobileNumber holds at the moment of the click.
        String value = BeneficiaryInformationStepOneFragment.getViewModel(this.owner.fragment).mobileNumber.getValue();
        // An unset mobileNumber gives null; it becomes an empty string so that validateMobile
        // always receives a non-null argument.
        if (value == null) {
            value = "";
        }
        viewModel.validateMobile(value);
    }
}
