/*
 * Stores the chosen district position in RegistrationViewModel and then calls validateAddress, so
 * the address check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class ProfileDistrictSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileDistrictSelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored as given, with no bounds check.
        viewModel.getDistrictIndex().setValue(position);
        viewModel.validateAddress();
    }

    /**
     * An empty selection keeps the last stored district index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
