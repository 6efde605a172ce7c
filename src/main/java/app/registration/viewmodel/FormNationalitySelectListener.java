package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class FormNationalitySelectListener implements AdapterView.OnItemSelectedListener {
    public final FormViewModel viewModel;

    public FormNationalitySelectListener(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The index must be set before validateContact runs so the check sees this nationality.
        // No-selection changes nothing.
        viewModel.nationalityIndex.setValue(position);
        viewModel.validateContact();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
