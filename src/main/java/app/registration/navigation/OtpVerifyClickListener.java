/*
 * On click, gathers three values and passes them together to the OTP view model's validateOtp: the
 * reference the fragment holds from getOtpReference, the code typed into the pin field, and the
 * mobile number from the fragment's arguments.
 */
package app.registration.navigation;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.forgotpassword.viewmodel.OtpViewModel;
import com.a2a.madfooatcom.selfregistration.ui.OTPRegistrationFragment;
import com.poovam.pinedittextfield.SquarePinField;

public final class OtpVerifyClickListener implements View.OnClickListener {
    public final OTPRegistrationFragment.VerifyOtpObserver owner;

    @Override
    public final void onClick(View it) {
        OtpViewModel viewModel = OTPRegistrationFragment.viewModelOf(this.owner.fragment);
        String utr = this.owner.fragment.getOtpReference();
        // The field is looked up under the owner's rootView on every click, and the cast requires
        // the view with this id to be a SquarePinField.
        AppCompatEditText codeField = (SquarePinField) this.owner.rootView.findViewById(ResourceIds.mVerifyingNumberEditText);
        // String.valueOf turns the field's Editable into plain text; a null Editable would become
        // the text "null".
        String code = String.valueOf(codeField.getText());
        String mobileNumber = this.owner.fragment.getArgs().registerCustProfile.getMobileNumber();
        // A null mobile number is replaced by an empty string before the call.
        viewModel.validateOtp(utr, code, mobileNumber == null ? "" : mobileNumber);
    }

    public OtpVerifyClickListener(OTPRegistrationFragment.VerifyOtpObserver owner) {
        this.owner = owner;
    }
}
