/*
 * Selection listener that stores the chosen position in selectedCountryIndex and derives the view
 * model's isEnabled flag from the country lookup at that position.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.List;

public final class CodeLookupSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileViewModel viewModel;

    public CodeLookupSelectionListener(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.viewModel.selectedCountryIndex.setValue(Integer.valueOf(position));
        MutableLiveData<Boolean> isEnabled = this.viewModel.isEnabled;
        List<BaseLookup> value = this.viewModel.countries.getValue();
        // A null countries list gives a null entry, but a position past the end of a non-null list
        // makes get throw before isEnabled is set.
        BaseLookup baseLookup = value != null ? value.get(position) : null;
        // isEnabled becomes true only when the entry's eValue equals "400" exactly
        // (case-sensitive); a null entry or eValue compares false. Example: eValue "400" enables,
        // "401" disables.
        isEnabled.setValue(Boolean.valueOf(kotlin.text.StringsKt.equals(baseLookup != null ? baseLookup.getEValue() : null, "400", false)));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
