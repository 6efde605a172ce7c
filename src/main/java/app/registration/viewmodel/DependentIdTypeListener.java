/*
 * Reacts to an id-type spinner choice on RegistrationViewModel3. It records the position and picks
 * the chosen BaseLookup from the company list or the person list, depending on
 * isCompanyRegistration. It then writes that entry's eValue and code, a string resource in
 * loadingState and a value in errorState, into the view model's LiveData. Nothing here validates;
 * observers of those fields react to the new values.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.ArrayList;

public final class DependentIdTypeListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel3 viewModel;

    public DependentIdTypeListener(RegistrationViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The index is stored before any list lookup, so it is already updated if get(position)
        // below throws for a position past the list end.
        viewModel.getIdTypePosition().setValue(position);
        // A null isCompanyRegistration counts as false, so the person list is used until the flag
        // is explicitly true.
        if (Boolean.TRUE.equals(viewModel.isCompanyRegistration().getValue())) {
            ArrayList<BaseLookup> idTypes = viewModel.getIdTypeListCompany().getValue();
            // A null list gives a null idType, eValue and code. A null eValue matches none of the
            // checks and falls to the last branch: id_number label and a null errorState.
            BaseLookup idType = idTypes != null ? idTypes.get(position) : null;
            String eValue = idType != null ? idType.getEValue() : null;
            viewModel.getOperatorCode().setValue(eValue);
            viewModel.getSelectedIdType().setValue(idType != null ? idType.getCode() : null);
            // "777" and "-1" share the national_id label and errorState 10. In this company branch
            // "888" ends up with the same values as any other eValue.
            if ("777".equals(eValue) || "-1".equals(eValue)) {
                viewModel.loadingState.setValue(R.string.national_id);
                viewModel.errorState.setValue(10);
            } else if ("888".equals(eValue)) {
                viewModel.loadingState.setValue(R.string.id_number);
                viewModel.errorState.setValue(null);
            } else {
                viewModel.loadingState.setValue(R.string.id_number);
                viewModel.errorState.setValue(null);
            }
        } else {
            ArrayList<BaseLookup> idTypes = viewModel.getIdTypeListPerson().getValue();
            BaseLookup idType = idTypes != null ? idTypes.get(position) : null;
            String eValue = idType != null ? idType.getEValue() : null;
            viewModel.getOperatorCode().setValue(eValue);
            viewModel.getSelectedIdType().setValue(idType != null ? idType.getCode() : null);
            // In the person branch, "888" also sets errorState to 10. Only other eValues clear it
            // to null.
            if ("777".equals(eValue) || "-1".equals(eValue)) {
                viewModel.loadingState.setValue(R.string.national_id);
                viewModel.errorState.setValue(10);
            } else if ("888".equals(eValue)) {
                viewModel.loadingState.setValue(R.string.id_number);
                viewModel.errorState.setValue(10);
            } else {
                viewModel.loadingState.setValue(R.string.id_number);
                viewModel.errorState.setValue(null);
            }
        }
    }

    /**
     * Clearing the selection leaves every previously written value in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
