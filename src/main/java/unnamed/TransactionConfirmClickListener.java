/*
 * Click handler on the transaction details screen: variant 0 pops back to the transaction history
 * list and keeps it, and variant 1 sends a credit confirmation for the shown transaction through
 * the fragment's confirmation view model.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.lookup.spinner.TransactionHistoryViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.transaction.model.TransactionHistory;
import com.a2a.madfooatcom.transaction.ui.TransactionDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionConfirmClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final Object target;

    public TransactionConfirmClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Empty default used when there is no transaction or it has no reference number; only
        // variant 1 reads it.
        String str = "";
        switch (this.variant) {
            case 0:
                FragmentKt.findNavController((TransactionDetailsFragment) this.target).popBackStack(R.id.transactionHistoryFragment, false);
                return;
            case 1:
                TransactionDetailsFragment fragment = (TransactionDetailsFragment) this.target;
                TransactionHistoryViewModel viewModelConfirm = fragment.confirmViewModel;
                if (viewModelConfirm != null) {
                    TransactionHistory history = fragment.transactionHistory;
                    String referenceNumber;
                    // A transaction with reference number 123 sends "123"; a missing transaction
                    // or a missing number sends an empty string.
                    if (!(history == null || (referenceNumber = history.getReferanceNumber()) == null)) {
                        str = referenceNumber;
                    }
                    viewModelConfirm.sendCreditConfirmation(str);
                    return;
                }
                // An unassigned confirmation view model raises Kotlin's uninitialized property
                // error, and nothing is sent.
                Intrinsics.throwUninitializedPropertyAccessException("viewModelConfirm");
                throw null;
            default:
                throw null;
        }
    }
}
