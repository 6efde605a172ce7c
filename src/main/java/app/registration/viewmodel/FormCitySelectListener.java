package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class FormCitySelectListener implements AdapterView.OnItemSelectedListener {
    public final FormViewModel viewModel;

    public FormCitySelectListener(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Store the position before validateLookups so validation reads the new index. A cleared
        // selection keeps the old one.
        viewModel.cityIndex.setValue(position);
        viewModel.validateLookups();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
