/*
 * On submit, validates the mobile number the beneficiary information view model currently holds by
 * passing it to validateMobile.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import app.registration.viewmodel.RegistrationViewModel;

import com.a2a.madfooatcom.settings.myprofile.ui.BeneficiaryInfoHost;
import com.a2a.madfooatcom.settings.myprofile.ui.BeneficiaryInformationFragment;

public final class BeneficiaryInfoSubmitClickListener implements View.OnClickListener {
    public final BeneficiaryInfoHost host;

    public BeneficiaryInfoSubmitClickListener(BeneficiaryInfoHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        RegistrationViewModel vm = BeneficiaryInformationFragment.getViewModel(host.this$0);
        String mobileNumber = BeneficiaryInformationFragment.getViewModel(host.this$0).mobileNumber.getValue();
        // A LiveData with no value yet is sent as an empty string, so validateMobile always
        // receives a non-null argument. The view model is looked up from the host fragment on each
        // click.
        vm.validateMobile(mobileNumber != null ? mobileNumber : "");
    }
}
