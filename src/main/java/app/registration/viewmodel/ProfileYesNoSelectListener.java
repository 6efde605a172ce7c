/*
 * Stores the yes/no spinner position in RegistrationViewModel and then calls validateAddress, so
 * the address check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class ProfileYesNoSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileYesNoSelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored with no mapping to a yes or no value here.
        viewModel.getYesNoIndex().setValue(position);
        viewModel.validateAddress();
    }

    /**
     * An empty selection keeps the last stored index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
