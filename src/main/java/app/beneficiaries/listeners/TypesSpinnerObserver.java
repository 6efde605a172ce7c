/*
 * Fills the add-beneficiary types spinner. Each emitted list gets a new ArrayAdapter that uses the
 * item_spinner layout with its text in mSpinnerTextView, and that adapter is set on the
 * mTypesSpinner view inside the given view.
 */
package app.beneficiaries.listeners;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.Observer;

import app.ResourceIds;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.managebeneficiaries.ui.AddBeneficiaryFragment;

import java.util.List;

public final class TypesSpinnerObserver<T> implements Observer {
    public final AddBeneficiaryFragment fragment;
    public final View view;

    public TypesSpinnerObserver(AddBeneficiaryFragment addBeneficiaryFragment, View view) {
        this.fragment = addBeneficiaryFragment;
        this.view = view;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        List list2 = (List) o;
        // Each emission builds a fresh adapter that replaces the earlier one rather than updating
        // it; requireContext throws if the fragment is not attached.
        ArrayAdapter adapter = new ArrayAdapter<>(this.fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, list2);
        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.view.findViewById(ResourceIds.mTypesSpinner);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatSpinner, "view.mTypesSpinner");
        appCompatSpinner.setAdapter(adapter);
    }
}
