package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.RegistrationBasicInfoStepTowFragment;

/**
 * Each click asks the enclosing fragment's view model, fetched at click time, for the look-ups again.
 */
public final class BasicInfoStepTwoClickListener implements View.OnClickListener {
    public final RegistrationBasicInfoStepTowFragment.ValidateIdentityHandler owner;

    public BasicInfoStepTwoClickListener(RegistrationBasicInfoStepTowFragment.ValidateIdentityHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        RegistrationBasicInfoStepTowFragment.getViewModel(this.owner.fragment).loadRegistrationLookups();
    }
}
