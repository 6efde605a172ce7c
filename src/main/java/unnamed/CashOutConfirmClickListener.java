/*
 * Click handler for the cash-out confirmation screen: variant 0 pops back to the cash-out form and
 * keeps it on the stack, and variant 1 submits the cash-out through the fragment's view model.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.cashout.viewmodel.CashOutViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.cashOut.ui.ConfirmationCashOutAgentFragment$c;
import kotlin.jvm.internal.Intrinsics;

public final class CashOutConfirmClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final Object target;

    public CashOutConfirmClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FragmentKt.findNavController(((ConfirmationCashOutAgentFragment$c) this.target).this$0).popBackStack(R.id.cashOutFragment, false);
                return;
            case 1:
                CashOutViewModel viewModel = ((ConfirmationCashOutAgentFragment$c) this.target).this$0.viewModel;
                if (viewModel != null) {
                    viewModel.submitCashOut();
                    return;
                } else {
                    // A view model not yet assigned raises Kotlin's uninitialized property error
                    // naming viewModel, so nothing is submitted.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                // Variants other than 0 and 1 fail with a NullPointerException.
                throw null;
        }
    }
}
