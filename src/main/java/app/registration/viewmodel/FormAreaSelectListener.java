/*
 * Stores the chosen area position in RegistrationViewModel4 and then calls validateLookups, so the
 * check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class FormAreaSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel4 viewModel;

    public FormAreaSelectListener(RegistrationViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw adapter position is stored without a bounds check against any list.
        viewModel.getAreaIndex().setValue(position);
        viewModel.validateLookups();
    }

    /**
     * An empty selection keeps the last stored area index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
