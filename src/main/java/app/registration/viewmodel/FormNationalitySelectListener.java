/*
 * Stores the chosen nationality position in RegistrationViewModel4 and then calls validateContact,
 * so the contact check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class FormNationalitySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel4 viewModel;

    public FormNationalitySelectListener(RegistrationViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored as given, without looking up any nationality entry.
        viewModel.getNationalityIndex().setValue(position);
        viewModel.validateContact();
    }

    /**
     * An empty selection keeps the last stored nationality index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
