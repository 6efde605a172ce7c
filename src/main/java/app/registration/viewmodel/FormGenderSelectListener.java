/*
 * Stores the chosen gender position in RegistrationViewModel4 and then calls validateContact, not
 * validateLookups, so the contact check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class FormGenderSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel4 viewModel;

    public FormGenderSelectListener(RegistrationViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored as given, without a bounds check.
        viewModel.getGenderIndex().setValue(position);
        viewModel.validateContact();
    }

    /**
     * An empty selection keeps the last stored gender index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
