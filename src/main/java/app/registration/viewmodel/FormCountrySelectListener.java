package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.List;

public final class FormCountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel4 viewModel;

    public FormCountrySelectListener(RegistrationViewModel4 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        viewModel.getCountryIndex().setValue(position);
        List<BaseLookup> countries = viewModel.getCountries().getValue();
        // Position must fit within countries. A null list leaves eValue null for StringsKt.equals.
        BaseLookup country = countries != null ? countries.get(position) : null;
        String eValue = country != null ? country.getEValue() : null;
        // isBusy is set from StringsKt.equals on the eValue and "400" before validateLookups reads state.
        viewModel.isBusy().setValue(kotlin.text.StringsKt.equals(eValue, "400", false));
        viewModel.validateLookups();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
