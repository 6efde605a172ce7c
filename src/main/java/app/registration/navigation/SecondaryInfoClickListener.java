package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.RegistrationSecondaryInfoFragment;

/**
 * Each click asks the enclosing fragment's view model, fetched at click time, for the look-ups again.
 */
public final class SecondaryInfoClickListener implements View.OnClickListener {
    public final RegistrationSecondaryInfoFragment.ValidateLocationHandler owner;

    public SecondaryInfoClickListener(RegistrationSecondaryInfoFragment.ValidateLocationHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        RegistrationSecondaryInfoFragment.getViewModel(this.owner.fragment).loadLookups();
    }
}
