/*
 * Retry action that AccountObserver creates when an account load fails: a click asks the account
 * view model to load accounts again.
 */
package app.requestmoney.navigation;

import android.view.View;

import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;

public final class RequestClickListener implements View.OnClickListener {
    public final AccountObserver parent;

    public RequestClickListener(AccountObserver accountObserver) {
        this.parent = accountObserver;
    }

    @Override
    public final void onClick(View view) {
        // Reaches the fragment through the AccountObserver it was given.
        RequestMoneyFragment.getAccountViewModel(parent.fragment).loadAccounts();
    }
}
