package app.registration.ui;

import android.view.View;

import com.a2a.madfooatcom.registration.ui.RegistrationFragment$n;

public final class RegistrationTertiaryClickListener implements View.OnClickListener {
    public final RegistrationFragment$n owner;

    public RegistrationTertiaryClickListener(RegistrationFragment$n registrationFragment$n) {
        this.owner = registrationFragment$n;
    }

    @Override
    public final void onClick(View view) {
        // Each click calls updateSelectionState on the view model reached through owner; the view
        // goes unused.
        this.owner.this$0.getViewModel().updateSelectionState();
    }
}
