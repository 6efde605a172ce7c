/*
 * Submits the beneficiary on a confirm event: each emission reads the beneficiary from the
 * fragment's navigation arguments and passes it to the view model's submitBeneficiary.
 */
package app.beneficiaries.listeners;

import com.a2a.madfooatcom.managebeneficiaries.ui.AddConfirmationBeneficiaryFragment;

public final class AddConfirmationConsumer<T> implements io.reactivex.functions.Consumer {
    public final AddConfirmationBeneficiaryFragment fragment;

    public AddConfirmationConsumer(AddConfirmationBeneficiaryFragment addConfirmationBeneficiaryFragment) {
        this.fragment = addConfirmationBeneficiaryFragment;
    }

    @Override
    public void accept(Object o) {
        // The Unit is only cast, and nothing it carries is used.
        kotlin.Unit event = (kotlin.Unit) o;
        AddConfirmationBeneficiaryFragment.requireViewModel(this.fragment).submitBeneficiary(this.fragment.getArgs().beneficiary);
    }
}
