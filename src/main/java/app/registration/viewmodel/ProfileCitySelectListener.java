package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.List;

public final class ProfileCitySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileCitySelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        viewModel.getCityIndex().setValue(position);
        List<BaseLookup> options = viewModel.getOccupationOptions().getValue();
        // Position must be within the list. A null list gives a null option and a null eValue,
        // which StringsKt.equals then receives.
        BaseLookup option = options != null ? options.get(position) : null;
        String eValue = option != null ? option.getEValue() : null;
        // useOtherAddress takes the result of StringsKt.equals on the eValue and "400" before the address
        // check runs.
        viewModel.useOtherAddress.setValue(kotlin.text.StringsKt.equals(eValue, "400", false));
        viewModel.validateAddress();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
