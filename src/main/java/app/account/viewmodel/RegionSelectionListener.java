/*
 * Selection listener that records the chosen position in the profile view model's
 * selectedYesNoIndex LiveData. Clearing the selection does nothing, so the last stored index
 * stays.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class RegionSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileViewModel viewModel;

    public RegionSelectionListener(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // setValue must run on the main thread, which is where AdapterView selection callbacks are
        // delivered.
        this.viewModel.selectedYesNoIndex.setValue(Integer.valueOf(position));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
