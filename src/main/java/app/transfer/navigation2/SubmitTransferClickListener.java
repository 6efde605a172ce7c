/*
 * On each click, reads the corporate, nickname and amount inputs from the host's view and passes
 * them to the fees calculation of the FeesViewModel that belongs to the host's transfer fragment.
 * The inputs are read only at click time, so the values passed are whatever is typed at that
 * moment.
 */
package app.transfer.navigation2;

import android.text.Editable;
import android.view.View;

import com.a2a.madfooatcom.transfers.tobusiness.ui.TransferToBusinessFragment;
import com.a2a.madfooatcom.transfers.tobusiness.ui.TransferToBusinessFragment.Inner;
import com.google.android.material.textfield.TextInputEditText;

import app.ResourceIds;
import app.transfer.viewmodel2.FeesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitTransferClickListener implements View.OnClickListener {
    public final Inner host;

    public SubmitTransferClickListener(Inner host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The view model comes from the host fragment through a static accessor, so this listener
        // keeps no state of its own.
        FeesViewModel feesViewModel = TransferToBusinessFragment.viewModelOf(this.host.fragment);
        TextInputEditText toCorporateInput = host.view.findViewById(ResourceIds.mToCorporateInputEditText);
        // findViewById returns null when the id is missing from the view, and this check then
        // throws before any text is read.
        Intrinsics.checkExpressionValueIsNotNull(toCorporateInput, "view.mToCorporateInputEditText");
        Editable toCorporateText = toCorporateInput.getText();
        // Kotlin trim removes leading and trailing whitespace, so "  Acme " becomes "Acme". A null
        // Editable goes through String.valueOf as the four-letter text "null", not as a null
        // reference.
        String toCorporate = String.valueOf(toCorporateText != null ? kotlin.text.StringsKt.trim(toCorporateText) : null);
        TextInputEditText nicknameInput = host.view.findViewById(ResourceIds.mNicknameTextInputEditText);
        Intrinsics.checkExpressionValueIsNotNull(nicknameInput, "view.mNicknameTextInputEditText");
        Editable nicknameText = nicknameInput.getText();
        // The nickname takes the same path as the corporate field: trimmed, and the text "null"
        // when no Editable is present.
        String nickname = String.valueOf(nicknameText != null ? kotlin.text.StringsKt.trim(nicknameText) : null);
        TextInputEditText amountInput = host.view.findViewById(ResourceIds.mAmountTextInputEditText);
        Intrinsics.checkExpressionValueIsNotNull(amountInput, "view.mAmountTextInputEditText");
        // Unlike the other two fields, the amount does not go through StringsKt.trim. The arguments are
        // passed amount first, then corporate, then nickname.
        feesViewModel.calculateFees(String.valueOf(amountInput.getText()), toCorporate, nickname);
    }
}
