/*
 * Stores the region spinner position in RegistrationViewModel and derives termsAccepted from the
 * selected region's eValue. It copies that flag into useOtherAddress, then runs validateLocation
 * with both in place.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.List;

public final class ProfileRegionSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileRegionSelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        viewModel.regionIndex.setValue(position);
        List<BaseLookup> regions = viewModel.regionOptions.getValue();
        // get(position) throws IndexOutOfBoundsException when the position is past the end of
        // regionOptions.
        BaseLookup region = regions != null ? regions.get(position) : null;
        String eValue = region != null ? region.getEValue() : null;
        // termsAccepted comes from StringsKt.equals on the region's eValue and "400". A null list gives a
        // null eValue.
        viewModel.termsAccepted.setValue(kotlin.text.StringsKt.equals(eValue, "400", false));
        // This reads back the termsAccepted value set just above, so both flags hold the same
        // value when validateLocation runs.
        viewModel.useOtherAddress.setValue(viewModel.termsAccepted.getValue());
        viewModel.validateLocation();
    }

    /**
     * An empty selection keeps regionIndex and both flags unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
