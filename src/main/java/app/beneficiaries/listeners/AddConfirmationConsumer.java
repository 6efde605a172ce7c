package app.beneficiaries.listeners;

import com.a2a.madfooatcom.managebeneficiaries.ui.AddConfirmationBeneficiaryFragment;

/**
 * On each event, submits the beneficiary taken from the fragment's navigation arguments. The
 * event's value is not used.
 */
public final class AddConfirmationConsumer<T> implements t2.a.n.b {
    public final AddConfirmationBeneficiaryFragment fragment;

    public AddConfirmationConsumer(AddConfirmationBeneficiaryFragment addConfirmationBeneficiaryFragment) {
        this.fragment = addConfirmationBeneficiaryFragment;
    }

    @Override
    public void accept(Object o) {
        // The cast still throws ClassCastException if a different event type arrives.
        v2.e_2 event = (v2.e_2) o;
        AddConfirmationBeneficiaryFragment.requireViewModel(this.fragment).submitBeneficiary(this.fragment.getArgs().beneficiary);
    }
}
