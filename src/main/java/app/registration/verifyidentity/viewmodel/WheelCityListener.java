/*
 * Copies the selected position of the AdapterView into RegisterViewModel.cityPosition; clearing
 * the selection does nothing, so the last position stays.
 */
package app.registration.verifyidentity.viewmodel;

import android.view.View;
import android.widget.AdapterView;

public final class WheelCityListener implements AdapterView.OnItemSelectedListener {

  public final RegisterViewModel viewModel;

  public WheelCityListener(RegisterViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {
  }

  @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position,
      long l) {
    viewModel.cityPosition.setValue(position);
  }
}
