/*
 * Click listener holding one RegistrationFragment. Each click runs submitRegistration on the view
 * model from getViewModel(), which is read anew for every click rather than stored.
 */
package app.registration.ui;

import android.view.View;

import com.a2a.madfooatcom.registration.ui.RegistrationFragment;

public final class RegistrationTertiaryClickListener implements View.OnClickListener {
    public final RegistrationFragment owner;

    public RegistrationTertiaryClickListener(RegistrationFragment registrationFragment) {
        this.owner = registrationFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getViewModel().submitRegistration();
    }
}
