/*
 * On a tap in the first registration step, reads the mobile number and ID number fields and passes
 * both to the fragment's view model to send a new token.
 */
package app.registration.navigation;

import android.view.View;

import app.ResourceIds;
import app.registration.viewmodel.RegistrationViewModel3;

import com.a2a.madfooatcom.selfregistration.ui.RegistrationStepOneFragment;
import com.a2a.madfooatcom.selfregistration.ui.RegistrationStepOneFragment$e;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationStepOneValidateClickListener implements View.OnClickListener {

    public final RegistrationStepOneFragment$e owner;

    public RegistrationStepOneValidateClickListener(RegistrationStepOneFragment$e owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegistrationViewModel3 viewModel = RegistrationStepOneFragment.getViewModel(this.owner.this$0);
        // Both fields are found through the fragment's cached-view lookup at tap time. A missing
        // view makes its check throw, and the mobile field is checked first.
        TextInputEditText textInputEditText = (TextInputEditText) this.owner.this$0._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "mMobileNumberTextInputEditText");
        // String.valueOf turns a null text into the four-letter string "null". Otherwise the text
        // is passed unchanged, with no trimming or validation here.
        String mobileNumber = String.valueOf(textInputEditText.getText());
        TextInputEditText textInputEditText2 = (TextInputEditText) this.owner.this$0._$_findCachedViewById(ResourceIds.mIDNumberTextInputEditText);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText2, "mIDNumberTextInputEditText");
        // Argument order matters: the mobile number comes first and the ID number second.
        viewModel.sendNewToken(mobileNumber, String.valueOf(textInputEditText2.getText()));
    }
}
