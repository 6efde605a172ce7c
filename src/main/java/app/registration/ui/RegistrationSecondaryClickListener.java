/*
 * Click listener tied to one RegistrationFragment. Each click calls validateMobile on the view
 * model returned by getViewModel(), which is looked up again for every click.
 */
package app.registration.ui;

import android.view.View;

import com.a2a.madfooatcom.registration.ui.RegistrationFragment;

public final class RegistrationSecondaryClickListener implements View.OnClickListener {
    public final RegistrationFragment owner;

    public RegistrationSecondaryClickListener(RegistrationFragment registrationFragment) {
        this.owner = registrationFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getViewModel().validateMobile();
    }
}
