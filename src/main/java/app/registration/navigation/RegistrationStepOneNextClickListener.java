/*
 * On a tap in the first registration step, asks that fragment's view model to look up the
 * registration spinners.
 */
package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.RegistrationStepOneFragment;
import com.a2a.madfooatcom.selfregistration.ui.RegistrationStepOneFragment$f;

public final class RegistrationStepOneNextClickListener implements View.OnClickListener {

    public final RegistrationStepOneFragment$f owner;

    public RegistrationStepOneNextClickListener(RegistrationStepOneFragment$f owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment comes from owner.this$0, and its view model is fetched again on every tap.
        RegistrationStepOneFragment.getViewModel(this.owner.this$0).lookUpRegistrationSpinners();
    }
}
