/*
 * Click handler for the first beneficiary step that sends the mobile number held in the
 * registration view model's LiveData back to that view model for validation.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import app.registration.viewmodel.RegistrationViewModel;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryInformationStepOneFragment;

public final class BeneficiaryStepOneClickListener implements View.OnClickListener {
    public final ProfileBeneficiaryInformationStepOneFragment.NextHandler owner;

    public BeneficiaryStepOneClickListener(ProfileBeneficiaryInformationStepOneFragment.NextHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        RegistrationViewModel viewModelReg = ProfileBeneficiaryInformationStepOneFragment.getViewModel(owner.fragment);
        String mobileNumber = ProfileBeneficiaryInformationStepOneFragment.getViewModel(owner.fragment).mobileNumber.getValue();
        // A LiveData with no value yet gives null, which is passed on as an empty string so
        // validateMobile always receives text.
        viewModelReg.validateMobile(mobileNumber == null ? "" : mobileNumber);
    }
}
