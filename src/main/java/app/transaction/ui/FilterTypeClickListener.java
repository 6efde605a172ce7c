/*
 * Retry handler for a failed transaction-type lookup. A click asks the fragment's view model to
 * fetch the "SRVTYPE" lookup again.
 */
package app.transaction.ui;

import android.view.View;

import com.a2a.madfooatcom.transaction.ui.FilterTransactionsFragment;

public final class FilterTypeClickListener implements View.OnClickListener {
    public final FilterLookupObserver host;

    public FilterTypeClickListener(FilterLookupObserver host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        FilterTransactionsFragment.getViewModel(host.fragment).fetchLookUp("SRVTYPE");
    }
}
