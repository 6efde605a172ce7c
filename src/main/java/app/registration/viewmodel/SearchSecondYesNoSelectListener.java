/*
 * Stores the second yes/no spinner position in RegistrationViewModel2. Unlike its sibling search
 * listeners, it calls no validation or update method afterwards.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class SearchSecondYesNoSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel2 viewModel;

    public SearchSecondYesNoSelectListener(RegistrationViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the index changes. No derived state is recomputed here.
        viewModel.getSecondYesNoIndex().setValue(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
