/*
 * Handles a selection in the ID-type list. It stores the position, then reads the chosen type's
 * code from localIdTypes or foreignIdTypes depending on isLocalId. From that code it sets the
 * label resource in loadingState, the value in errorState and, for foreign types, isForeignId.
 */
package app.registration.verifyidentity.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LookupSelectListener implements AdapterView.OnItemSelectedListener {

  public final RegisterViewModel viewModel;

  public LookupSelectListener(RegisterViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {
  }

  @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position,
      long l) {

    viewModel.idTypePosition.setValue(position);

    // An isLocalId that is false or not yet set takes the foreign branch, because only an exact
    // true matches.
    if(Intrinsics.areEqual(viewModel.isLocalId.getValue(), true)) {

      ArrayList<BaseLookup> localIdTypes = viewModel.localIdTypes.getValue();
      BaseLookup lookup;
      String value = localIdTypes != null && (lookup = localIdTypes.get(position)) != null
          ? lookup.getEValue() : null;

      // For local types, "777" shows the starred national-ID label with errorState 10. Every other
      // code, "888" included, shows id_number with errorState cleared. For example, position 2
      // holding "888" gives id_number and null.
      if(Intrinsics.areEqual(value, "777")) {
        viewModel.loadingState.setValue(R.string.national_id_number_with_star);
        viewModel.errorState.setValue(10);
      }

      else if(Intrinsics.areEqual(value, "888")) {
        viewModel.loadingState.setValue(R.string.id_number);
        viewModel.errorState.setValue(null);
      }

      else {
        viewModel.loadingState.setValue(R.string.id_number);
        viewModel.errorState.setValue(null);
      }
    }

    else{
      ArrayList<BaseLookup> foreignIdTypes = viewModel.foreignIdTypes.getValue();
      BaseLookup lookup;
      String value = foreignIdTypes != null && (lookup = foreignIdTypes.get(position)) != null
          ? lookup.getEValue() : null;

      // For foreign types, "888" also keeps errorState at 10, and only "777" sets isForeignId
      // true.
      if(Intrinsics.areEqual(value, "777")) {
        viewModel.loadingState.setValue(R.string.national_id_number_with_star);
        viewModel.errorState.setValue(10);
        viewModel.isForeignId.setValue(true);
      }

      else if(Intrinsics.areEqual(value, "888")) {
        viewModel.loadingState.setValue(R.string.id_number);
        viewModel.errorState.setValue(10);
        viewModel.isForeignId.setValue(false);
      }

      else {
        viewModel.loadingState.setValue(R.string.id_number);
        viewModel.errorState.setValue(null);
        viewModel.isForeignId.setValue(false);
      }

      // Only the foreign branch sets nationalIdValid to true; a local selection leaves it
      // unchanged.
      viewModel.nationalIdValid.setValue(true);
    }
  }
}
