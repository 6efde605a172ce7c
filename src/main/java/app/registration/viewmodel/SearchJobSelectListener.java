/*
 * Stores the chosen job position in RegistrationViewModel2 and then calls updateSelectionState, so
 * the derived state reflects the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class SearchJobSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel2 viewModel;

    public SearchJobSelectListener(RegistrationViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored unchecked.
        viewModel.getJobIndex().setValue(position);
        viewModel.updateSelectionState();
    }

    /**
     * An empty selection keeps the last stored job index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
