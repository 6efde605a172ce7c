/*
 * On submit, reads the amount, nickname and mobile number fields from the handler's view and trims
 * each. It then passes them to the fees view model's calculateFees in the order amount, mobile,
 * nickname.
 */
package app.navigation2;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.a2a.madfooatcom.transfers.toperson.ui.TransferNewBeneficiariesFragment;
import com.a2a.madfooatcom.transfers.toperson.ui.TransferNewBeneficiariesFragment.FormHandler;
import com.google.android.material.textfield.TextInputEditText;

import app.ResourceIds;
import app.fees.viewmodel.FeesViewModel;
import kotlin.text.StringsKt;

public final class NewBeneficiarySubmitClickListener implements View.OnClickListener {
    public final FormHandler owner;

    public NewBeneficiarySubmitClickListener(FormHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        FeesViewModel feesViewModel = TransferNewBeneficiariesFragment.getViewModel(this.owner.fragment);
        // The findViewById result is cast and used without a null check, so the view must contain
        // all three input fields at click time.
        AppCompatEditText mAmountTextInputEditText = (TextInputEditText) this.owner.view.findViewById(ResourceIds.mAmountTextInputEditText);
        Editable amountText = mAmountTextInputEditText.getText();
        // String.valueOf turns a null Editable into the text "null", not an empty string, so such
        // a field reaches calculateFees as "null". Trimming strips outer whitespace, for example "
        // 12.5 " becomes "12.5".
        String amount = String.valueOf(amountText != null ? StringsKt.trim(amountText) : null);
        AppCompatEditText mNicknameTextInputEditText = (TextInputEditText) this.owner.view.findViewById(ResourceIds.mNicknameTextInputEditText);
        Editable nicknameText = mNicknameTextInputEditText.getText();
        String nickname = String.valueOf(nicknameText != null ? StringsKt.trim(nicknameText) : null);
        AppCompatEditText mMobileNumberTextInputEditText = (TextInputEditText) this.owner.view.findViewById(ResourceIds.mMobileNumberTextInputEditText);
        Editable mobileText = mMobileNumberTextInputEditText.getText();
        feesViewModel.calculateFees(amount, String.valueOf(mobileText != null ? StringsKt.trim(mobileText) : null), nickname);
    }
}
