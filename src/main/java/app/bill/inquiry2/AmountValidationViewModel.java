/*
 * Checks a typed amount against an inclusive min/max range and publishes the outcome as an
 * observable boolean, which starts as false.
 */
package app.bill.inquiry2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AmountValidationViewModel extends ViewModel {
    public final MutableLiveData<Boolean> amountValid = new MutableLiveData(false);

    public final void validateAmount(final String amount,
                        double min,
                        double max) {
        // A lone "." is not taken as an amount.
        if (amount.length() > 0 && (!kotlin.text.StringsKt.startsWith(amount, ".", false) || amount.length() > 1)) {
            // Reached only for non-empty text that is not a lone "."; for example, ".5" parses to
            // 0.5. Text that parseDouble cannot read throws NumberFormatException.
            final double pAmount = Double.parseDouble(amount);
            // Both bounds are inclusive: with min 1 and max 100, "100" gives true and "100.01"
            // gives false.
            amountValid.setValue(pAmount >= min && pAmount <= max);
        } else {
            amountValid.setValue(false);
        }
    }
}
