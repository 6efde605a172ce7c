/*
 * Handles a click by fetching the step-three fragment's view model at click time and asking it to
 * load the registration lookups again; the clicked view is not used.
 */
package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.BeneficiaryInformationStepThreeFragment;

public final class BeneficiaryStepThreeClickListener implements View.OnClickListener {
    public final BeneficiaryInformationStepThreeFragment.LoadLookupsHandler owner;

    public BeneficiaryStepThreeClickListener(BeneficiaryInformationStepThreeFragment.LoadLookupsHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BeneficiaryInformationStepThreeFragment.getViewModel(this.owner.fragment).loadRegistrationLookups();
    }
}
