package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.List;

public final class ProfileNationalitySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileNationalitySelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        viewModel.nationalityIndex.setValue(position);
        // The list and the selected entry are expected to be present here
        List<BaseLookup> areas = viewModel.areaOptions.getValue();
        // A null areaOptions or a null entry throws NullPointerException here. A position past the
        // list's end throws IndexOutOfBoundsException.
        BaseLookup area = areas.get(position);
        // hasIdentity is the negation of StringsKt.equals on the entry's code and "Unemployed".
        viewModel.hasIdentity.setValue(!kotlin.text.StringsKt.equals(area.getCode(), "Unemployed", false));
        viewModel.validateLocation();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
