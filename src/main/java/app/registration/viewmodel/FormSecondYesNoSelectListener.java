/*
 * Stores the second yes/no spinner position in RegistrationViewModel4 and then calls
 * validateLookups, so the check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class FormSecondYesNoSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel4 viewModel;

    public FormSecondYesNoSelectListener(RegistrationViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw adapter position is stored with no mapping to a yes or no value here.
        viewModel.getSecondYesNoIndex().setValue(position);
        viewModel.validateLookups();
    }

    /**
     * An empty selection keeps the last stored index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
