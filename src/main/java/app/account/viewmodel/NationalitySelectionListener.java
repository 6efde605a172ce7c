/*
 * Selection listener that records the chosen position in the profile view model's
 * selectedCityIndex LiveData. Clearing the selection does nothing, so the last stored index stays.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class NationalitySelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileViewModel viewModel;

    public NationalitySelectionListener(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // setValue must run on the main thread, which is where AdapterView selection callbacks are
        // delivered.
        this.viewModel.selectedCityIndex.setValue(Integer.valueOf(position));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
