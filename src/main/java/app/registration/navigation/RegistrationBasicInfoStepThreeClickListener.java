/*
 * On a tap in the third basic-information registration step, asks that fragment's view model to
 * load the registration look-ups.
 */
package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.RegistrationBasicInfoStepThreeFragment;
import com.a2a.madfooatcom.selfregistration.ui.RegistrationBasicInfoStepThreeFragment$e;

public final class RegistrationBasicInfoStepThreeClickListener implements View.OnClickListener {

    /**
     * Gives access to the fragment through its this$0 field. The view model is taken from that
     * fragment on each tap.
     */
    public final RegistrationBasicInfoStepThreeFragment$e owner;

    public RegistrationBasicInfoStepThreeClickListener(RegistrationBasicInfoStepThreeFragment$e owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each tap asks the fragment's view model for the look-ups again.
        RegistrationBasicInfoStepThreeFragment.getViewModel(this.owner.this$0).loadRegistrationLookups();
    }
}
