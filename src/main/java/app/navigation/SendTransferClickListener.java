/*
 * On click, reads the amount, nickname and merchant ID from three text fields in the owner's view
 * and passes them as strings to calculateFees on the view model taken from the owner's fragment.
 * Each field is looked up by id on every click, nothing is cached, and only the nickname and
 * merchant ID are trimmed.
 */
package app.navigation;

import android.text.Editable;
import android.view.View;

import app.ResourceIds;
import app.fees.calc.FeesCalcViewModel;

import com.a2a.madfooatcom.transfers.toMerchant.ui.TransferToMerchantFragment;
import com.a2a.madfooatcom.transfers.toMerchant.ui.TransferToMerchantFragment.Inner;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class SendTransferClickListener implements View.OnClickListener {
    public final Inner owner;

    @Override
    public final void onClick(View view) {
        FeesCalcViewModel viewModel = TransferToMerchantFragment.getViewModel(owner.fragment);
        TextInputEditText amountEditText = (TextInputEditText) owner.view
                .findViewById(ResourceIds.mAmountTextInputEditText);
        // findViewById returns null when the id is absent from the view; this Kotlin check then
        // throws rather than letting a later call fail.
        Intrinsics.checkExpressionValueIsNotNull(amountEditText, "view.mAmountTextInputEditText");
        // String.valueOf on a null Editable gives the text "null", which is then sent as the
        // amount; this value is not passed through StringsKt.trim.
        String amount = String.valueOf(amountEditText.getText());
        TextInputEditText nickNameEditText = (TextInputEditText) owner.view.findViewById(ResourceIds.mNicknameTextInputEditText);
        Intrinsics.checkExpressionValueIsNotNull((Object) nickNameEditText, "view.mNicknameTextInputEditText");
        Editable nickNameText = nickNameEditText.getText();
        Object merchantIdEditText = null;
        // The variable merchantIdEditText holds the trimmed nickname. Trimming turns "  Cafe  "
        // into "Cafe", and a null Editable leaves the variable null, so String.valueOf yields
        // "null".
        if (nickNameText != null) {
            merchantIdEditText = kotlin.text.StringsKt.trim(nickNameText);
        }
        String nickName = String.valueOf(merchantIdEditText);
        TextInputEditText mrchantIdEditText = (TextInputEditText) owner.view.findViewById(ResourceIds.mMerchantIdInputEditText);
        Intrinsics.checkExpressionValueIsNotNull((Object) mrchantIdEditText, "view.mMerchantIdInputEditText");
        Editable merchantIdText = mrchantIdEditText.getText();
        Object trimmedMerchantId = null;
        // The merchant ID is trimmed the same way, so leading and trailing whitespace never
        // reaches the view model.
        if (merchantIdText != null) {
            trimmedMerchantId = kotlin.text.StringsKt.trim(merchantIdText);
        }
        String merchantId = String.valueOf(trimmedMerchantId);
        // The arguments go in the order amount, nickname, merchant ID.
        viewModel.calculateFees(amount, nickName, merchantId);
    }

    public SendTransferClickListener(Inner owner) {
        this.owner = owner;
    }
}
