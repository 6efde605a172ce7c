/*
 * Click handler for the alias OTP screen that validates the entered code against the fragment's
 * referenceNumber, reading the code from the pin field inside the handler's view.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import app.ResourceIds;
import app.account.viewmodel.AccountViewModel;

import com.a2a.madfooatcom.settings.myprofile.ui.SetupAliasOTPFragment;
import com.poovam.pinedittextfield.SquarePinField;

import kotlin.jvm.internal.Intrinsics;

public final class AliasOtpVerifyListener implements View.OnClickListener {
    public final SetupAliasOTPFragment.VerifyHandler owner;

    public AliasOtpVerifyListener(SetupAliasOTPFragment.VerifyHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        AccountViewModel viewModelReg = SetupAliasOTPFragment.viewModelOf(owner.fragment);
        String utr = owner.fragment.referenceNumber;
        // If referenceNumber has not been set yet, no validation is sent and an
        // UninitializedPropertyAccessException naming "utr" is thrown instead.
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
