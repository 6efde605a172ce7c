/*
 * Click handler for one row of the pending requests list, which passes the row position and its
 * transaction id to the adapter's click listener.
 */
package app.pending.ui;

import android.view.View;

import com.a2a.madfooatcom.callback.AdapterOnClickListener;
import com.a2a.madfooatcom.financialServices.pendingrequests.model.TransactionData;

import java.util.List;

public final class TransactionItemClickListener implements View.OnClickListener {
    public final PendingRequestsAdapter adapter;
    /**
     * Captured when the listener is made and not updated afterwards, so it stays fixed even if the
     * list changes later.
     */
    public final int position;

    public TransactionItemClickListener(PendingRequestsAdapter pendingRequestsAdapter, int position) {
        this.adapter = pendingRequestsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PendingRequestsAdapter pendingRequestsAdapter = this.adapter;
        AdapterOnClickListener adapterOnClickListener = pendingRequestsAdapter.getClickListener();
        int position = this.position;
        // Stays empty when the adapter has no list, the entry is null or its id is null; for
        // example, position 2 with a null id reports (2, "").
        String transactionId = "";
        List<TransactionData> list = pendingRequestsAdapter.getTransactions();
        if (list != null) {
            // Throws IndexOutOfBoundsException if the list has shrunk below the captured position.
            TransactionData transactionData = list.get(position);
            if (transactionData != null) {
                String value = transactionData.getTransactionId();
                if (value != null) {
                    transactionId = value;
                }
            }
        }
        adapterOnClickListener.onItemSelected2(position, transactionId);
    }
}
