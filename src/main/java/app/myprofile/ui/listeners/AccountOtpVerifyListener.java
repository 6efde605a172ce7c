/*
 * Click handler that submits the typed OTP for validation, pairing the fragment's otpReference
 * with the text of the pin field found inside the handler's view.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import app.ResourceIds;
import app.account.viewmodel.AccountViewModel;

import com.a2a.madfooatcom.settings.myprofile.ui.AccountOTPFragment;
import com.poovam.pinedittextfield.SquarePinField;

import kotlin.jvm.internal.Intrinsics;

public final class AccountOtpVerifyListener implements View.OnClickListener {
    public final AccountOTPFragment.VerifyHandler owner;

    public AccountOtpVerifyListener(AccountOTPFragment.VerifyHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        AccountViewModel viewModelReg = AccountOTPFragment.getViewModel(owner.fragment);
        String utr = owner.fragment.otpReference;
        // otpReference must be set before any click; while it is still null the Kotlin runtime
        // throws UninitializedPropertyAccessException naming "utr" and nothing is validated.
        if (utr != null) {
            SquarePinField s = owner.view.findViewById(ResourceIds.mVerifyingNumberEditText);
            Intrinsics.checkExpressionValueIsNotNull(s, "view.mVerifyingNumberEditText");
            viewModelReg.validateOtp(utr, String.valueOf(s.getText()));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("utr");
        throw null;
    }

}
