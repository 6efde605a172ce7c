/*
 * Handles a click by calling loadLookups on the view model of the fragment held by the owning
 * setup object.
 */
package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.RegistrationSecondaryInfoStepOneFragment;

public final class RegistrationStepOneNextClickListener2 implements View.OnClickListener {
    public final RegistrationSecondaryInfoStepOneFragment.NextClickSetup owner;

    public RegistrationStepOneNextClickListener2(RegistrationSecondaryInfoStepOneFragment.NextClickSetup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // The view model is resolved through the fragment at click time, and the clicked view
        // plays no part.
        RegistrationSecondaryInfoStepOneFragment.getViewModel(this.owner.fragment).loadLookups();
    }
}
