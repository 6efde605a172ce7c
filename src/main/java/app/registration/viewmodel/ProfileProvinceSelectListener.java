/*
 * Stores the chosen province position in RegistrationViewModel's provinceIndex and then calls
 * validateIdentity, so the identity check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class ProfileProvinceSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileProvinceSelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored unchecked.
        viewModel.provinceIndex.setValue(position);
        viewModel.validateIdentity();
    }

    /**
     * An empty selection keeps the last stored province index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
