/*
 * Stores the chosen employer position in RegistrationViewModel2 and then calls
 * updateSelectionState, so the derived state reflects the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class SearchEmployerSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel2 viewModel;

    public SearchEmployerSelectListener(RegistrationViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored as given, with no employer lookup.
        viewModel.getEmployerIndex().setValue(position);
        viewModel.updateSelectionState();
    }

    /**
     * An empty selection keeps the last stored employer index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
