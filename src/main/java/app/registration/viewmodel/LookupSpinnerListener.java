/*
 * Selection listener for a nationality spinner that updates several LiveData values in
 * RegistrationViewModel3. On each selection it first marks the lookup whose getEValue is "777" as
 * the selected lookup. It then stores the spinner position and reads the nationality at that
 * index. Depending on that nationality's getEValue, it resets the ID type position and sets
 * isCompanyRegistration. A null lookup list skips the scan, and a null nationality list leaves
 * selected null, which takes the non-"400" branch.
 */
package app.registration.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.List;

public final class LookupSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationViewModel3 viewModel;

    public LookupSpinnerListener(RegistrationViewModel3 identityViewModel) {
        this.viewModel = identityViewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        boolean z = false;
        int i2 = 0;
        Iterable value = (List) this.viewModel.getLookUpList().getValue();
        if (value != null) {
            // Every entry whose getEValue matches "777" is written, so with duplicates the last
            // match wins; the match is case-sensitive because ignoreCase is false.
            for (Object obj : value) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (kotlin.text.StringsKt.equals(((BaseLookup) obj) != null ? ((BaseLookup) obj).getEValue() : null, "777", false)) {
                    this.viewModel.getSelectedLookup().setValue((BaseLookup) obj);
                }
                i2 = i3;
            }
        }
        this.viewModel.getNationalityPosition().setValue(i);
        List value2 = (List) this.viewModel.getNationalityList().getValue();
        // List.get throws IndexOutOfBoundsException when the spinner position lies outside the
        // nationality list, for example position 5 in a three-item list.
        BaseLookup selected = value2 != null ? (BaseLookup) value2.get(i) : null;
        MutableLiveData<Boolean> isCompanyRegistration;
        // The flag is cleared only for the nationality with code "400"
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) (selected != null ? selected.getEValue() : null), (Object) "400")) {
            isCompanyRegistration = this.viewModel.isCompanyRegistration();
            Iterable value3 = (List) this.viewModel.getLookUpList().getValue();
            if (value3 != null) {
                int i4 = 0;
                for (Object obj2 : value3) {
                    int i5 = i4 + 1;
                    if (i4 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else if (kotlin.text.StringsKt.equals(((BaseLookup) obj2) != null ? ((BaseLookup) obj2).getEValue() : null, "777", false)) {
                        this.viewModel.getIdTypePosition().setValue(Integer.valueOf(i4));
                    }
                    i4 = i5;
                }
            }
            this.viewModel.getIdTypePosition().setValue(0);
        } else {
            isCompanyRegistration = this.viewModel.isCompanyRegistration();
            z = true;
        }
        isCompanyRegistration.setValue(Boolean.valueOf(z));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
