/*
 * Handles a click by fetching the step-four fragment's view model through its Companion at click
 * time and asking it to load the registration lookups again; the clicked view is ignored.
 */
package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.BeneficiaryInformationStepFourFragment;

public final class BeneficiaryStepFourClickListener implements View.OnClickListener {
    public final BeneficiaryInformationStepFourFragment.LoadLookupsHandler owner;

    public BeneficiaryStepFourClickListener(BeneficiaryInformationStepFourFragment.LoadLookupsHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BeneficiaryInformationStepFourFragment.Companion.getViewModel(this.owner.fragment).loadRegistrationLookups();
    }
}
