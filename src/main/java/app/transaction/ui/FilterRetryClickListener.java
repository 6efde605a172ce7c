/*
 * Retry handler for the accounts list. A click asks the account view model of the parent
 * observer's fragment to load the accounts again.
 */
package app.transaction.ui;

import android.view.View;

import com.a2a.madfooatcom.transaction.ui.FilterTransactionsFragment;

public final class FilterRetryClickListener implements View.OnClickListener {
    public final FilterTransactionsFragment.AccountsObserver parent;

    public FilterRetryClickListener(FilterTransactionsFragment.AccountsObserver parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        FilterTransactionsFragment.getAccountViewModel(parent.fragment).loadAccounts();
    }
}
