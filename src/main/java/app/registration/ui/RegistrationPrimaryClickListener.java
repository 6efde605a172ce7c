package app.registration.ui;

import android.view.View;

import com.a2a.madfooatcom.registration.ui.RegistrationFragment$o;

public final class RegistrationPrimaryClickListener implements View.OnClickListener {
    public final RegistrationFragment$o owner;

    public RegistrationPrimaryClickListener(RegistrationFragment$o registrationFragment$o) {
        this.owner = registrationFragment$o;
    }

    @Override
    public final void onClick(View view) {
        // Each click calls validateRegister on the view model reached through owner; the clicked
        // view is unused.
        this.owner.this$0.getViewModel().validateRegister();
    }
}
