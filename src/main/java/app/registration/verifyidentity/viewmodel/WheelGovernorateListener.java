/*
 * Copies the selected position of the AdapterView into RegisterViewModel.governoratePosition;
 * clearing the selection does nothing, so the last position stays.
 */
package app.registration.verifyidentity.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class WheelGovernorateListener implements AdapterView.OnItemSelectedListener {

  public final RegisterViewModel viewModel;

  public WheelGovernorateListener(RegisterViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {

  }

  @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    viewModel.governoratePosition.setValue(i);
  }
}
