/*
 * On a tap in the first registration step, asks the fragment's view model to validate whatever is
 * typed in the mobile number field.
 */
package app.registration.navigation;

import android.view.View;

import app.ResourceIds;
import app.registration.viewmodel.RegistrationViewModel3;

import com.a2a.madfooatcom.selfregistration.ui.RegistrationStepOneFragment;
import com.a2a.madfooatcom.selfregistration.ui.RegistrationStepOneFragment$j;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationStepOneMobileClickListener implements View.OnClickListener {

    public final RegistrationStepOneFragment$j owner;

    public RegistrationStepOneMobileClickListener(RegistrationStepOneFragment$j owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegistrationViewModel3 viewModel = RegistrationStepOneFragment.getViewModel(this.owner.this$0);
        // The mobile field is found through the fragment's cached-view lookup at tap time. If it
        // is not found, the following check throws.
        TextInputEditText textInputEditText = (TextInputEditText) this.owner.this$0._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "mMobileNumberTextInputEditText");
        // String.valueOf turns a null text into the four-letter string "null". Any other text is
        // passed exactly as typed, without trimming.
        viewModel.validateMobileNumber(String.valueOf(textInputEditText.getText()));
    }
}
