/*
 * Click listener bound to one RegistrationFragment. Each click calls fetchLookups on that
 * fragment's view model, which is fetched through getViewModel() on every click rather than cached
 * here.
 */
package app.registration.ui;

import android.view.View;

import com.a2a.madfooatcom.registration.ui.RegistrationFragment;

public final class RegistrationPrimaryClickListener implements View.OnClickListener {
    public final RegistrationFragment owner;

    public RegistrationPrimaryClickListener(RegistrationFragment registrationFragment) {
        this.owner = registrationFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getViewModel().fetchLookups();
    }
}
