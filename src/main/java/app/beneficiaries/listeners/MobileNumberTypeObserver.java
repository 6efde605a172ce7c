/*
 * Switches the add-beneficiary form between its mobile-number and nickname inputs when the
 * selected type index changes, then pushes the current field texts into the view model's form. The
 * index is compared with the MobileNumber and Nickname type indexes. Any other value, including
 * null, changes neither visibility nor mode but still updates the form.
 */
package app.beneficiaries.listeners;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.ResourceIds;

import com.a2a.madfooatcom.managebeneficiaries.ui.AddBeneficiaryFragment;
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel;
import com.google.android.material.textfield.TextInputEditText;

public final class MobileNumberTypeObserver<T> implements Observer {
    public final AddBeneficiaryFragment fragment;
    public final View view;

    public MobileNumberTypeObserver(AddBeneficiaryFragment addBeneficiaryFragment, View view) {
        this.fragment = addBeneficiaryFragment;
        this.view = view;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Integer num = (Integer) o;
        // Mobile number mode hides the nickname group with GONE (8), shows the mobile number group
        // with VISIBLE (0) and sets isNicknameMode to false.
        if (num != null && num.intValue() == AddBeneficiariesViewModel.Types.MobileNumber.index) {
            Group group = (Group) this.view.findViewById(ResourceIds.mNicknameGroup);
            // Views are looked up by id in the view given to the constructor, and this check
            // throws if that layout lacks the id.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(group, "view.mNicknameGroup");
            group.setVisibility(8);
            Group group2 = (Group) this.view.findViewById(ResourceIds.mMobileNumberGroup);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(group2, "view.mMobileNumberGroup");
            group2.setVisibility(0);
            AddBeneficiaryFragment.getViewModel(this.fragment).isNicknameMode.setValue(Boolean.FALSE);
        } else if (num != null && num.intValue() == AddBeneficiariesViewModel.Types.Nickname.index) {
            AddBeneficiaryFragment.getViewModel(this.fragment).isNicknameMode.setValue(Boolean.TRUE);
            Group group3 = (Group) this.view.findViewById(ResourceIds.mMobileNumberGroup);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(group3, "view.mMobileNumberGroup");
            group3.setVisibility(8);
            Group group4 = (Group) this.view.findViewById(ResourceIds.mNicknameGroup);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(group4, "view.mNicknameGroup");
            group4.setVisibility(0);
        }
        // Runs on every emission, so the form is rebuilt from all three text fields whichever
        // group is visible. The last two arguments are left empty.
        TextInputEditText mobileNumberEditText = (TextInputEditText) this.view.findViewById(ResourceIds.mMobileNumberTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mobileNumberEditText, "view.mMobileNumberTextInputEditText");
        TextInputEditText nicknameEditText = (TextInputEditText) this.view.findViewById(ResourceIds.mNicknameTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nicknameEditText, "view.mNicknameTextInputEditText");
        TextInputEditText beneficiaryNameEditText = (TextInputEditText) this.view.findViewById(ResourceIds.mBeneficiaryNameTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(beneficiaryNameEditText, "view.mBeneficiaryNameTextInputEditText");
        // If getText returns null, String.valueOf sends the text "null" rather than an empty
        // string.
        AddBeneficiaryFragment.getViewModel(this.fragment).updateBeneficiaryForm(String.valueOf(mobileNumberEditText.getText()), String.valueOf(nicknameEditText.getText()), String.valueOf(beneficiaryNameEditText.getText()), "", "");
    }
}
