/*
 * Handles a click by resolving the fragment held in the owning setup object and calling
 * loadRegistrationLookups on that fragment's view model.
 */
package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.BeneficiaryInformationStepTowFragment;

/**
 * Click handler that asks the view model for the look-ups again.
 */
public final class BeneficiaryStepTwoClickListener implements View.OnClickListener {
    public final BeneficiaryInformationStepTowFragment.ProceedClickSetup owner;

    public BeneficiaryStepTwoClickListener(BeneficiaryInformationStepTowFragment.ProceedClickSetup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // The view model is fetched on every click rather than stored in this listener, and the
        // clicked view is ignored.
        BeneficiaryInformationStepTowFragment.getViewModel(this.owner.fragment).loadRegistrationLookups();
    }
}
