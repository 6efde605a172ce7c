/*
 * Click handler on the transaction details screen: variant 0 pops back to the dashboard and keeps
 * it, and variant 1 asks the fragment's history view model to return the payment for the shown
 * transaction.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.transaction.history.TransactionHistoryViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.transaction.model.TransactionHistory;
import com.a2a.madfooatcom.transaction.ui.TransactionDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetailsClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final Object target;

    public TransactionDetailsClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Fallback reference used when the transaction or its reference number is null; only
        // variant 1 uses it.
        String str = "";
        switch (this.variant) {
            case 0:
                FragmentKt.findNavController((TransactionDetailsFragment) this.target).popBackStack(R.id.dashboardFragment, false);
                return;
            case 1:
                TransactionDetailsFragment fragment = (TransactionDetailsFragment) this.target;
                TransactionHistoryViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    String defaultText = fragment.defaultText;
                    TransactionHistory history = fragment.transactionHistory;
                    String referenceNumber;
                    if (!(history == null || (referenceNumber = history.getReferanceNumber()) == null)) {
                        str = referenceNumber;
                    }
                    // The request takes the fragment's default text, then the reference number or
                    // an empty string, then a third argument that is always empty.
                    viewModel.requestReturnPayment(defaultText, str, "");
                    return;
                }
                // An unassigned view model throws Kotlin's uninitialized property error instead of
                // sending the request.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                throw null;
        }
    }
}
