/*
 * Handles an id-type choice on RegistrationViewModel. It stores the position and picks the chosen
 * BaseLookup from foreignOptions or localOptions, depending on isForeign, then copies the entry's
 * code to regionCode. From the entry's eValue it sets errorState to a string resource and pageSize
 * to 10 or null. validateIdentity runs at the end with those values in place.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.ArrayList;

public final class ProfileIdTypeListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileIdTypeListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        viewModel.selectedIndex.setValue(position);
        // A null isForeign is treated as false, so localOptions is used.
        if (Boolean.TRUE.equals(viewModel.isForeign.getValue())) {
            ArrayList<BaseLookup> options = viewModel.foreignOptions.getValue();
            // A null list gives a null regionCode and a null eValue, which falls to the final
            // branch. get(position) throws if the position is past the list end.
            BaseLookup option = options != null ? options.get(position) : null;
            viewModel.regionCode.setValue(option != null ? option.getCode() : null);
            String eValue = option != null ? option.getEValue() : null;
            // In the foreign list only "777" sets pageSize to 10. "888" and every other eValue set
            // it to null.
            if ("777".equals(eValue)) {
                viewModel.errorState.setValue(R.string.national_id);
                viewModel.pageSize.setValue(10);
            } else if ("888".equals(eValue)) {
                viewModel.errorState.setValue(R.string.id_number);
                viewModel.pageSize.setValue(null);
            } else {
                viewModel.errorState.setValue(R.string.id_number);
                viewModel.pageSize.setValue(null);
            }
        } else {
            ArrayList<BaseLookup> options = viewModel.localOptions.getValue();
            BaseLookup option = options != null ? options.get(position) : null;
            viewModel.regionCode.setValue(option != null ? option.getCode() : null);
            String eValue = option != null ? option.getEValue() : null;
            // In the local list both "777" and "888" set pageSize to 10, but only "777" gets the
            // national_id resource.
            if ("777".equals(eValue)) {
                viewModel.errorState.setValue(R.string.national_id);
                viewModel.pageSize.setValue(10);
            } else if ("888".equals(eValue)) {
                viewModel.errorState.setValue(R.string.id_number);
                viewModel.pageSize.setValue(10);
            } else {
                viewModel.errorState.setValue(R.string.id_number);
                viewModel.pageSize.setValue(null);
            }
        }
        viewModel.validateIdentity();
    }

    /**
     * An empty selection leaves regionCode, errorState and pageSize unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
