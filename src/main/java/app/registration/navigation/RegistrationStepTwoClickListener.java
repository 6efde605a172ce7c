package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.RegistrationStepTwoFragment;

/**
 * Each click asks the enclosing fragment's view model, fetched at click time, for the look-ups again.
 */
public final class RegistrationStepTwoClickListener implements View.OnClickListener {
    public final RegistrationStepTwoFragment.ValidateIdentityHandler owner;

    public RegistrationStepTwoClickListener(RegistrationStepTwoFragment.ValidateIdentityHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        RegistrationStepTwoFragment.getViewModel(this.owner.fragment).loadRegistrationLookups();
    }
}
