/*
 * Spinner selection listener that copies the code of the chosen branch lookup into the view
 * model's searchText event; selecting nothing leaves it unchanged.
 */
package app.lookup.spinner;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import app.common.live.SingleLiveEvent;

import java.util.List;

public final class LookupSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TransactionHistoryViewModel viewModel;

    public void onItemSelected( AdapterView parent, View view, int position, long id) {
        List<BaseLookup> lookups = this.viewModel.getBranchLookUps().getValue();
        // position indexes getBranchLookUps directly, so the spinner must list those lookups in
        // the same order; a null list or entry sets searchText to null.
        BaseLookup it = lookups != null ? lookups.get(position) : null;
        SingleLiveEvent<String> searchText = this.viewModel.getSearchText();
        String code = it != null ? it.getCode() : null;
        searchText.setValue(code);
    }

    public void onNothingSelected( AdapterView parent) {
    }

    public LookupSelectionListener(TransactionHistoryViewModel viewModel) {
         this.viewModel = viewModel;
    }
}
