/*
 * Stores the chosen district position in RegistrationViewModel4 and then calls validateLookups, so
 * the check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class FormDistrictSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel4 viewModel;

    public FormDistrictSelectListener(RegistrationViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored as given by the adapter, with no list lookup or bounds check.
        viewModel.getDistrictIndex().setValue(position);
        viewModel.validateLookups();
    }

    /**
     * An empty selection keeps the last stored district index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
