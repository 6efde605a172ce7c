/*
 * Stores the chosen occupation position in RegistrationViewModel and then calls validateAddress,
 * so the address check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class ProfileOccupationSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileOccupationSelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw adapter position is stored as given, with no bounds check.
        viewModel.getOccupationIndex().setValue(position);
        viewModel.validateAddress();
    }

    /**
     * An empty selection keeps the last stored occupation index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
