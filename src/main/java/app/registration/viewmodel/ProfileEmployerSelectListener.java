/*
 * Handles an employer spinner choice on RegistrationViewModel. It puts the otherOptions entry
 * whose eValue is "777" into selectedLookup and stores the employer position. It then sets
 * isForeign and selectedIndex depending on whether the chosen employer's eValue is "400".
 * validateIdentity runs last, so it reads the updated flags and indices.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.List;

public final class ProfileEmployerSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel viewModel;

    public ProfileEmployerSelectListener(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every otherOptions entry for which StringsKt.equals matches "777" is stored. With several, the
        // last one wins. With none, selectedLookup is unchanged.
        List<BaseLookup> others = viewModel.otherOptions.getValue();
        // A null otherOptions list skips the scan. A null entry is compared as a null eValue and
        // never matches.
        if (others != null) {
            for (BaseLookup lookup : others) {
                if (kotlin.text.StringsKt.equals(lookup != null ? lookup.getEValue() : null, "777", false)) {
                    viewModel.selectedLookup.setValue(lookup);
                }
            }
        }

        viewModel.employerIndex.setValue(position);
        List<BaseLookup> employers = viewModel.employerOptions.getValue();
        // get(position) throws if the position is past the employer list end. A null list gives a
        // null eValue, which takes the else branch and sets isForeign to true.
        BaseLookup employer = employers != null ? employers.get(position) : null;
        String eValue = employer != null ? employer.getEValue() : null;
        // Only an exact, case-sensitive "400" takes this branch. Any other eValue, null included,
        // goes to the else branch.
        if ("400".equals(eValue)) {
            List<BaseLookup> options = viewModel.otherOptions.getValue();
            if (options != null) {
                // index counts every entry, null ones included, so it equals the entry's position
                // in otherOptions.
                int index = 0;
                for (BaseLookup lookup : options) {
                    if (kotlin.text.StringsKt.equals(lookup != null ? lookup.getEValue() : null, "777", false)) {
                        viewModel.selectedIndex.setValue(index);
                    }
                    index++;
                }
            }
            viewModel.selectedIndex.setValue(0);
            viewModel.isForeign.setValue(false);
        } else {
            viewModel.isForeign.setValue(true);
        }
        viewModel.validateIdentity();
    }

    /**
     * An empty selection keeps selectedLookup, employerIndex and isForeign as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
