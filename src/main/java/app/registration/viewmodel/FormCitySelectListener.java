/*
 * Stores the chosen city position in RegistrationViewModel4 and then calls validateLookups, so the
 * check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class FormCitySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel4 viewModel;

    public FormCitySelectListener(RegistrationViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored as given by the adapter, with no lookup into a list.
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
