/*
 * Stores the chosen area position in RegistrationViewModel and then calls validateAddress, so the
 * address check reads the new index.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class ProfileAreaSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileAreaSelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored as given, with no list lookup or bounds check.
        viewModel.getAreaIndex().setValue(position);
        viewModel.validateAddress();
    }

    /**
     * An empty selection keeps the last stored area index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
