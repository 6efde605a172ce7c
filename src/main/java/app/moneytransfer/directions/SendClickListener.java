/*
 * Retry action for failed account loading: a click calls loadAccounts on the account view model,
 * reaching the fragment through its AccountsObserver.
 */
package app.moneytransfer.directions;

import android.view.View;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

public final class SendClickListener implements View.OnClickListener {
    public final AccountsObserver holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoneyTransferFragment.getAccountViewModel(this.holder.fragment).loadAccounts();
    }

    public SendClickListener(AccountsObserver accountsObserver) {
        this.holder = accountsObserver;
    }
}
