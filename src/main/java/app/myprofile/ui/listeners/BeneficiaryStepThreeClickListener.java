/*
 * Click handler for the last beneficiary step; a click calls submit on that step's view model and
 * does nothing else.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryInformationStepThreeFragment;

public final class BeneficiaryStepThreeClickListener implements View.OnClickListener {

    public final ProfileBeneficiaryInformationStepThreeFragment.SubmitHandler owner;

    public BeneficiaryStepThreeClickListener(ProfileBeneficiaryInformationStepThreeFragment.SubmitHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ProfileBeneficiaryInformationStepThreeFragment.getViewModel(owner.fragment).submit();
    }

}
