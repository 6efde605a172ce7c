/*
 * Retry action for the failure path of AccountObserver. A click reloads the accounts through the
 * account view model of the observer's fragment.
 */
package app.cashin.ui;

import android.view.View;

import com.a2a.madfooatcom.cashIn.RequestOTPATMCashInFragment;

public final class RequestOtpClickListener implements View.OnClickListener {

    public final AccountObserver owner;

    public RequestOtpClickListener(AccountObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        RequestOTPATMCashInFragment.getViewModelAccount(this.owner.fragment).loadAccounts();
    }
}
