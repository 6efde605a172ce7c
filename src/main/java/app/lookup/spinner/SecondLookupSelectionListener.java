/*
 * Selection listener for the second spinner: the chosen account lookup's code is written to the
 * view model's trxChannelFilter event, and a cleared selection does nothing.
 */
package app.lookup.spinner;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import app.common.live.SingleLiveEvent;

import java.util.List;

public final class SecondLookupSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TransactionHistoryViewModel viewModel;

    public void onItemSelected( AdapterView parent, View view, int position, long id) {
        List<BaseLookup> lookups = this.viewModel.getAccountLookUps().getValue();
        // position indexes getAccountLookUps directly, so the spinner's item order must match that
        // list; a missing list or entry yields a null filter.
        BaseLookup it = lookups != null ? lookups.get(position) : null;
        SingleLiveEvent<String> trxChannelFilter = this.viewModel.getTrxChannelFilter();
        String code = it != null ? it.getCode() : null;
        trxChannelFilter.setValue(code);
    }

    public void onNothingSelected( AdapterView parent) {
    }

    public SecondLookupSelectionListener(TransactionHistoryViewModel viewModel) {
         this.viewModel = viewModel;
    }
}
