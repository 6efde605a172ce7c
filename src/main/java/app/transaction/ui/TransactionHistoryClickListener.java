/*
 * Click handler bound to the transaction history fragment. Each click asks its view model to fetch
 * the transaction list again.
 */
package app.transaction.ui;

import android.view.View;

import com.a2a.madfooatcom.transaction.ui.TransactionHistoryFragment;

public final class TransactionHistoryClickListener implements View.OnClickListener {
    public final TransactionHistoryFragment parent;

    public TransactionHistoryClickListener(TransactionHistoryFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        parent.getViewModel().fetchTransactions();
    }
}
