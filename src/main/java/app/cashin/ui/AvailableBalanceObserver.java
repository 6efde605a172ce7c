/*
 * Refreshes the available-balance text whenever the observed Integer changes. The value is treated
 * as an index into the account list that AccountObserver stored in the fragment's account view
 * model.
 */
package app.cashin.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.ResourceIds;

import com.a2a.madfooatcom.account.model.Account;
import com.a2a.madfooatcom.cashIn.RequestOTPATMCashInFragment;

import app.util.ViewUtils;

public final class AvailableBalanceObserver implements Observer<Integer> {

    public final RequestOTPATMCashInFragment fragment;

    public final View view;

    public AvailableBalanceObserver(RequestOTPATMCashInFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(Integer position) {
        AppCompatTextView balanceView = (AppCompatTextView) view.findViewById(ResourceIds.mAvailableBalanceValue);
        // A null position fails on unboxing, and an index outside the stored list throws
        // IndexOutOfBoundsException.
        Account account = RequestOTPATMCashInFragment.getViewModelAccount(this.fragment).accounts.get(position);
        String balance;
        // A null entry or a null balance shows an empty amount. For example, position 1 in [A, B
        // with balance "250"] shows "250".
        if (account == null || (balance = account.getBalance()) == null) {
            balance = "";
        }
        ViewUtils.setAmountText(balanceView, balance);

    }
}
