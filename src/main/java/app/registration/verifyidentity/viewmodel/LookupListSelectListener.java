/*
 * Reacts to a selection whose position indexes the nationalities list by updating
 * RegisterViewModel. It points selectedCity at the lookup item coded "777", stores the position,
 * and sets isLocalId from the chosen nationality's code. LookupSelectListener reads that isLocalId
 * value to choose which ID-type list applies.
 */
package app.registration.verifyidentity.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LookupListSelectListener implements AdapterView.OnItemSelectedListener {

  public final RegisterViewModel viewModel;

  public LookupListSelectListener(RegisterViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {
  }

  @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position,
      long id) {

    List<BaseLookup> m = viewModel.lookupItems.getValue();
    int j = 0;
    // Each item whose EValue equals "777" exactly (case-sensitive) is written to selectedCity, so
    // the last match wins; null items never match.
    if(m != null)
        for (BaseLookup item : m) {
            if (j < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (kotlin.text.StringsKt.equals(item != null ? item.getEValue() : null, "777", false)) {
                viewModel.selectedCity.setValue(item);
            }
            j++;
        }

    viewModel.nationalityPosition.setValue(position);

    List<BaseLookup> nationalities = viewModel.nationalities.getValue();
    BaseLookup nationality;
    // A position beyond the nationalities list throws here. A list not yet set gives null, which
    // leads to the local branch.
    String nationalityValue = nationalities != null
        && (nationality = nationalities.get(position)) != null ? nationality.getEValue() : null;

    // Code "400" ends with idTypePosition 0 and isLocalId false. Any other code, or none, sets
    // isLocalId true.
    if(Intrinsics.areEqual(nationalityValue, "400")) {

        List<BaseLookup> m2 = viewModel.lookupItems.getValue();
        int i = 0;
        if(m2 != null)
            for (BaseLookup item : m2) {
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (kotlin.text.StringsKt.equals(item != null ? item.getEValue() : null, "777", false)) {
                    viewModel.idTypePosition.setValue(i);
                }
                i++;
            }
        viewModel.idTypePosition.setValue(0);
        viewModel.isLocalId.setValue(false);
    }else
      viewModel.isLocalId.setValue(true);
  }
}
