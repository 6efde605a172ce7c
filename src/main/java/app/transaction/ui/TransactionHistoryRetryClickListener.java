/*
 * Retry action for the transaction history screen. A click re-runs fetchTransactions on the
 * fragment's view model, the same call TransactionHistoryClickListener makes.
 */
package app.transaction.ui;

import android.view.View;

import com.a2a.madfooatcom.transaction.ui.TransactionHistoryFragment;

public final class TransactionHistoryRetryClickListener implements View.OnClickListener {
    public final TransactionHistoryFragment parent;

    public TransactionHistoryRetryClickListener(TransactionHistoryFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        parent.getViewModel().fetchTransactions();
    }
}
