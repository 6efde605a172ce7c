package app.registration.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.forgotpassword.viewmodel.OtpViewModel;

import com.a2a.madfooatcom.registration.ui.VerificationCodeFragment;
import com.a2a.madfooatcom.registration.ui.VerificationCodeFragment$c;
import com.poovam.pinedittextfield.SquarePinField;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyPinClickListener implements View.OnClickListener {
    public final VerificationCodeFragment$c owner;

    public VerifyPinClickListener(VerificationCodeFragment$c verificationCodeFragment$c) {
        this.owner = verificationCodeFragment$c;
    }

    @Override
    public final void onClick(View view) {
        OtpViewModel viewModel = VerificationCodeFragment.getViewModel(this.owner.this$0);
        String str = this.owner.this$0.utr;
        // utr must be set before the click. If it is null, the click throws before anything is
        // read or validated.
        if (str != null) {
            AppCompatEditText pinField = (SquarePinField) this.owner.val$b.findViewById(ResourceIds.mVerifyingNumberEditText);
            Intrinsics.checkExpressionValueIsNotNull(pinField, "view.mVerifyingNumberEditText");
            // String.valueOf turns a null text into the string "null" rather than passing null on.
            String valueOf = String.valueOf(pinField.getText());
            String obj = this.owner.this$0.getArgs().registerCustProfile.mobileNumber;
            // A missing mobile number is sent as an empty string, so validateOtp never gets null
            // here.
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
