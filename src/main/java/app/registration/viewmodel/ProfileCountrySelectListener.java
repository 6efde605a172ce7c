/*
 * Stores the chosen country position in RegistrationViewModel's countryIndex and then calls
 * validateLocation, so the location check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class ProfileCountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileCountrySelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The field is written directly rather than through a getter, and the raw position is
        // stored unchecked.
        viewModel.countryIndex.setValue(position);
        viewModel.validateLocation();
    }

    /**
     * An empty selection keeps the last stored country index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
