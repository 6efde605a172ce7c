/*
 * Copies the selected position of the AdapterView into RegisterViewModel.genderPosition; clearing
 * the selection does nothing, so the previous position stays stored.
 */
package app.registration.verifyidentity.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class WheelValueListener implements AdapterView.OnItemSelectedListener {

    public final RegisterViewModel viewModel;

    public WheelValueListener(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position,
            long l) {
        viewModel.genderPosition.setValue(position);
    }
}
