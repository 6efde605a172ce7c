/*
 * Click listener that takes the beneficiary step-four fragment from its click handler and calls
 * updateBeneficiaryInfo on the view model returned by the static getViewModel.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryInformationStepFourFragment;

public final class ProfileBeneficiaryInformationStepFourClickListener implements View.OnClickListener {
    public final ProfileBeneficiaryInformationStepFourFragment.ClickHandler step;

    public ProfileBeneficiaryInformationStepFourClickListener(ProfileBeneficiaryInformationStepFourFragment.ClickHandler clickHandler) {
        this.step = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileBeneficiaryInformationStepFourFragment.getViewModel(this.step.fragment).updateBeneficiaryInfo();
    }
}
