/*
 * On a tap in the beneficiary information screen, tells the fragment's view model to load the
 * registration look-ups.
 */
package app.registration.navigation;

import android.view.View;

import com.a2a.madfooatcom.selfregistration.ui.BeneficiaryInformationFragment;
import com.a2a.madfooatcom.selfregistration.ui.BeneficiaryInformationFragment$w;

public final class BeneficiaryInfoSubmitClickListener implements View.OnClickListener {

    public final BeneficiaryInformationFragment$w owner;

    public BeneficiaryInfoSubmitClickListener(BeneficiaryInformationFragment$w owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment is reached through owner.this$0, and its view model is fetched afresh on
        // every tap.
        BeneficiaryInformationFragment.getViewModel(this.owner.this$0).loadRegistrationLookups();
    }
}
