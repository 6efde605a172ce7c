package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class ProfileOccupationSelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileViewModel viewModel;

    public ProfileOccupationSelectListener(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The occupation index must be stored before validateAddress reads it. A cleared selection
        // keeps the previous one.
        viewModel.occupationIndex.setValue(position);
        viewModel.validateAddress();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
