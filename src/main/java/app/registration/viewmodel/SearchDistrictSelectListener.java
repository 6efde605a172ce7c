/*
 * Stores the district position in RegistrationViewModel2 and sets showExtra from whether the
 * selected district's eValue is "400". It then runs validateLookups.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.List;

public final class SearchDistrictSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel2 viewModel;

    public SearchDistrictSelectListener(RegistrationViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        viewModel.getDistrictIndex().setValue(position);
        List<BaseLookup> districts = viewModel.getDistrictLookups().getValue();
        // get(position) throws if the position is past the end of districtLookups. A null list
        // gives a null district and eValue, so showExtra becomes false.
        BaseLookup district = districts != null ? districts.get(position) : null;
        String eValue = district != null ? district.getEValue() : null;
        // showExtra holds StringsKt.equals of the eValue and "400", set before validateLookups so the
        // check sees it.
        viewModel.getShowExtra().setValue(kotlin.text.StringsKt.equals(eValue, "400", false));
        viewModel.validateLookups();
    }

    /**
     * An empty selection keeps districtIndex and showExtra unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
