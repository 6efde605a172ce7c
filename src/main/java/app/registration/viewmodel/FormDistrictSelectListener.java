package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class FormDistrictSelectListener implements AdapterView.OnItemSelectedListener {
    public final FormViewModel viewModel;

    public FormDistrictSelectListener(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Store the district index before validateLookups so it checks this choice. A cleared
        // selection keeps the old index.
        viewModel.districtIndex.setValue(position);
        viewModel.validateLookups();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
