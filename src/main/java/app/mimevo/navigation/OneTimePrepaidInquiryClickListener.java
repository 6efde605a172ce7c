/*
 * Click handler for the submit action of the one-time prepaid inquiry screen. It gets the screen's
 * PrepaidInquiryViewModel2 and reads three text fields from the held view: contact number,
 * reference number and amount. Enm and the biller service type come from the fragment's navigation
 * arguments, and the denomination comes from the fragment's current selection. All of these go to
 * submitInquiry in a single call.
 */
package app.mimevo.navigation;

import android.text.Editable;
import android.view.View;

import app.ResourceIds;
import app.billing.viewmodel.PrepaidInquiryViewModel2;

import com.a2a.madfooatcom.efawateercom.model.BillerSrvType;
import com.a2a.madfooatcom.efawateercom.model.Denomination;
import com.a2a.madfooatcom.efawateercom.model.Enum;
import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePrepaidInquiryFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class OneTimePrepaidInquiryClickListener implements View.OnClickListener {
    public final OneTimePrepaidInquiryFragment.ViewObserver fragmentHolder;

    public OneTimePrepaidInquiryClickListener(OneTimePrepaidInquiryFragment.ViewObserver fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    // Reads the form fields and submits the prepaid inquiry.
    @Override
    public final void onClick(View it) {
        PrepaidInquiryViewModel2 viewModel = OneTimePrepaidInquiryFragment.viewModelOf(fragmentHolder.fragment);
        TextInputEditText editText = (TextInputEditText) this.fragmentHolder.view.findViewById(ResourceIds.mContactNumberEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "view.mContactNumberEditText");
        Editable text = editText.getText();
        // Trims surrounding whitespace, so " 123 " becomes "123". A null Editable turns into the
        // string "null" through String.valueOf.
        String contactNumber = String.valueOf(text == null ? null : kotlin.text.StringsKt.trim(text));
        editText = (TextInputEditText) fragmentHolder.view.findViewById(ResourceIds.mReferenceNumberEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "view.mReferenceNumberEditText");
        text = editText.getText();
        String referenceNumber = String.valueOf(text == null ? null : kotlin.text.StringsKt.trim(text));
        // Enm and the biller service type come from the fragment's arguments, not from the form.
        Enum enm = fragmentHolder.fragment.getArgs().enm;
        BillerSrvType billerSrvType = fragmentHolder.fragment.getArgs().billerSrvType;
        Denomination denomination = fragmentHolder.fragment.selectedDenomination;
        // A denomination must be selected before the click. Without one, this throws a
        // NullPointerException and submitInquiry is never called.
        if (denomination == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        TextInputEditText amountEditText = (TextInputEditText) this.fragmentHolder.view.findViewById(ResourceIds.mAmountTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(amountEditText, "view.mAmountTextInputEditText");
        // Unlike the other two fields, the amount is passed untrimmed, and a null Editable again
        // becomes "null".
        viewModel.submitInquiry(contactNumber, referenceNumber, enm, billerSrvType, denomination, String.valueOf(amountEditText.getText()));
    }
}
