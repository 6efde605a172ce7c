/*
 * Stores the chosen gender position in RegistrationViewModel's genderIndex and then calls
 * validateIdentity, so the identity check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class ProfileGenderSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileGenderSelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored unchecked.
        viewModel.genderIndex.setValue(position);
        viewModel.validateIdentity();
    }

    /**
     * An empty selection keeps the last stored gender index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
