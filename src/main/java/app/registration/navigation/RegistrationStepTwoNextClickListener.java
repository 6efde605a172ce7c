/*
 * Handles a click by resolving the fragment kept in the owning setup object and calling
 * loadLookups on its view model.
 */
package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.RegistrationSecondaryInfoStepTowFragment;

public final class RegistrationStepTwoNextClickListener implements View.OnClickListener {
    public final RegistrationSecondaryInfoStepTowFragment.NextClickSetup owner;

    public RegistrationStepTwoNextClickListener(RegistrationSecondaryInfoStepTowFragment.NextClickSetup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // The view model is fetched again on every click, and the view argument is unused.
        RegistrationSecondaryInfoStepTowFragment.getViewModel(this.owner.fragment).loadLookups();
    }
}
