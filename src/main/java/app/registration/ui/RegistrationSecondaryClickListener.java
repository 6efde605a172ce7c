package app.registration.ui;

import android.view.View;

import com.a2a.madfooatcom.registration.ui.RegistrationFragment$m;

public final class RegistrationSecondaryClickListener implements View.OnClickListener {
    public final RegistrationFragment$m owner;

    public RegistrationSecondaryClickListener(RegistrationFragment$m registrationFragment$m) {
        this.owner = registrationFragment$m;
    }

    @Override
    public final void onClick(View view) {
        // Each click calls loadLookups on the view model reached through owner; the view argument
        // is ignored.
        this.owner.this$0.getViewModel().loadLookups();
    }
}
