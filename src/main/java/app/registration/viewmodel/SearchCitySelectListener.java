/*
 * Stores the chosen city position in RegistrationViewModel2 and then calls validateLookups, so the
 * check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class SearchCitySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel2 viewModel;

    public SearchCitySelectListener(RegistrationViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw adapter position is stored unchecked.
        viewModel.getCityIndex().setValue(position);
        viewModel.validateLookups();
    }

    /**
     * An empty selection keeps the last stored city index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
