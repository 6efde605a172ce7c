/*
 * Click listener that submits the entered verification code. It reads the fragment's mobileNumber
 * field, the text in the SquarePinField from the fragment's view, and the profile's mobile number
 * from the navigation arguments. All three go to OtpViewModel.validateOtp in that order.
 */
package app.registration.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.forgotpassword.viewmodel.OtpViewModel;

import com.a2a.madfooatcom.registration.ui.VerificationCodeFragment;
import com.poovam.pinedittextfield.SquarePinField;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyPinClickListener implements View.OnClickListener {
    public final VerificationCodeFragment owner;

    public VerifyPinClickListener(VerificationCodeFragment verificationCodeFragment) {
        this.owner = verificationCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        OtpViewModel viewModel = this.owner.getViewModel();
        String str = this.owner.mobileNumber;
        if (str != null) {
            // requireView throws IllegalStateException if the fragment has no view yet; the field
            // is used through its AppCompatEditText type.
            AppCompatEditText pinField = (SquarePinField) this.owner.requireView().findViewById(ResourceIds.mVerifyingNumberEditText);
            Intrinsics.checkExpressionValueIsNotNull(pinField, "view.mVerifyingNumberEditText");
            // String.valueOf turns a null Editable into the text "null" rather than failing.
            String valueOf = String.valueOf(pinField.getText());
            String obj = this.owner.getArgs().registerCustProfile.getMobileNumber();
            // A profile without a mobile number is passed as an empty string.
            if (obj == null) {
                obj = "";
            }
            viewModel.validateOtp(str, valueOf, obj);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("utr");
        throw null;
    }
}
