/*
 * Each new value of the transaction list is appended to the fragment's items, then the adapter is
 * told to redraw.
 */
package app.history.ui;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestHistoryFragment;

import java.util.ArrayList;

import app.model.ResultPair;

/** Puts the request history's rows into the list the adapter shows. */
public final class TransactionsListObserver implements Observer<ArrayList<ResultPair>> {
    public final RequestHistoryFragment fragment;

    public TransactionsListObserver(RequestHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<ResultPair> rows) {
        // addAll appends, so earlier rows stay; a null items list or rows value skips the add but
        // the adapter is still refreshed.
        if (fragment.getItems() != null && rows != null) {
            fragment.getItems().addAll(rows);
        }
        if (fragment.getAdapter() != null) {
            fragment.getAdapter().notifyDataSetChanged();
        }
    }
}
