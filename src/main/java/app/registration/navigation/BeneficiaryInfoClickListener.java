/*
 * On a tap in the beneficiary information screen, asks the fragment's registration view model to
 * validate the mobile number that view model currently holds.
 */
package app.registration.navigation;

import android.view.View;

import app.registration.viewmodel.RegistrationViewModel;

import com.a2a.madfooatcom.selfregistration.ui.BeneficiaryInformationFragment;
import com.a2a.madfooatcom.selfregistration.ui.BeneficiaryInformationFragment$v;

public final class BeneficiaryInfoClickListener implements View.OnClickListener {

    public final BeneficiaryInformationFragment$v owner;

    public BeneficiaryInfoClickListener(BeneficiaryInformationFragment$v owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view model is looked up on each tap through the fragment reached via owner.this$0,
        // not stored in the listener.
        RegistrationViewModel registrationViewModel = BeneficiaryInformationFragment.getViewModel(this.owner.this$0);
        String value = BeneficiaryInformationFragment.getViewModel(this.owner.this$0).mobileNumber.getValue();
        // An unset mobile number is sent as an empty string, so validateMobile never receives null
        // from this listener.
        if (value == null) {
            value = "";
        }
        registrationViewModel.validateMobile(value);
    }
}
