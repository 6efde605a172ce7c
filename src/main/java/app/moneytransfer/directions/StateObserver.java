/*
 * Switches the money transfer screen between existing-beneficiary views for state 0 and
 * new-beneficiary views for state 1.
 */
package app.moneytransfer.directions;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

public final class StateObserver<T> implements Observer {
    public final MoneyTransferFragment fragment;

    public StateObserver(MoneyTransferFragment moneyTransferFragment) {
        this.fragment = moneyTransferFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Integer num = (Integer) o;
        // Null or any value other than 0 or 1 changes nothing.
        if (num != null && num.intValue() == 0) {
            MoneyTransferFragment.showExistingBeneficiaryViews(this.fragment);
        } else if (num != null && num.intValue() == 1) {
            MoneyTransferFragment.showNewBeneficiaryViews(this.fragment);
        }
    }
}
