/*
 * On click, reads the typed amount from the payment view and asks the fragment's view model to
 * calculate fees for it, using donationsId from the fragment's args.
 */
package app.donations.view;

import android.view.View;
import app.ResourceIds;
import com.a2a.madfooatcom.donations.view.PaymentDonationsFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class PaymentAmountClickListener implements View.OnClickListener {
    public final PaymentDonationsFragment.PaymentHandler owner;

    @Override
    public final void onClick(View view) {
        // Submits the entered amount for the current business entity
        TextInputEditText amountEditText = (TextInputEditText) owner.view.findViewById(ResourceIds.mAmountTextInputEditText);
        // String.valueOf turns a null Editable into the text "null" instead of failing, and the
        // amount is passed on as unparsed text.
        PaymentDonationsFragment.getViewModel(owner.fragment)
                .calculateFees(String.valueOf(amountEditText.getText()),
                        PaymentDonationsFragment.getArgs(owner.fragment).donationsId);
    }

    public PaymentAmountClickListener(PaymentDonationsFragment.PaymentHandler owner) {
        this.owner = owner;
    }
}
