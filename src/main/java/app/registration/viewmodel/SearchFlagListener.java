/*
 * Stores the third yes/no spinner position in RegistrationViewModel2 and copies the chosen
 * SelectionOption's enabled value into showEmployer. It then calls updateSelectionState, which
 * sees both changes.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.selfregistration.model.SelectionOption;

public final class SearchFlagListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel2 viewModel;

    public SearchFlagListener(RegistrationViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        viewModel.getThirdYesNoIndex().setValue(position);
        List<SelectionOption> options = viewModel.getThirdYesNoOptions().getValue();
        // A null options list sets showEmployer to null rather than false. get(position) throws if
        // the position is past the list end.
        SelectionOption option = options != null ? options.get(position) : null;
        viewModel.getShowEmployer().setValue(option != null ? option.enabled : null);
        viewModel.updateSelectionState();
    }

    /**
     * An empty selection keeps the index and showEmployer as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
