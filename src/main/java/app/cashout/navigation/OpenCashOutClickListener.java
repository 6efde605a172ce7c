/*
 * Retry action for a failed account load. Clicking gets the account view model of the observer's
 * fragment and calls loadAccounts, which requests the accounts that CashOutStateObserver reacts
 * to.
 */
package app.cashout.navigation;

import android.view.View;

import com.a2a.madfooatcom.cashOut.ui.CashOutFragment;

public final class OpenCashOutClickListener implements View.OnClickListener {
    public final CashOutStateObserver observer;

    public OpenCashOutClickListener(CashOutStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View view) {
        CashOutFragment.getAccountViewModel(this.observer.fragment).loadAccounts();
    }
}
