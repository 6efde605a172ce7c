/*
 * Click handler shared by two buttons of the cash out agent confirmation screen, with the action
 * chosen by the mode fixed at construction. The owner is the fragment's callback object, and the
 * fragment is reached through its this$0 field.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.cashout.viewmodel.CashOutViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.cashOut.ui.ConfirmationCashOutAgentFragment$Callback;

public final class CashOutAgentConfirmationClickListener implements View.OnClickListener {
    // 0 pops back to the cash out screen, 1 submits the cash out.
    public final int mode;
    public final Object owner;

    public CashOutAgentConfirmationClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any mode other than 0 or 1 fails on click, since throw null raises a
                // NullPointerException.
                throw null;
            }
            CashOutViewModel cashOutViewModel = ((ConfirmationCashOutAgentFragment$Callback) owner).this$0.viewModel;
            cashOutViewModel.submitCashOut();
            return;
        }
        // With inclusive set to false, destinations above the cash out screen are popped and the
        // cash out screen stays on top.
        FragmentKt.findNavController(((ConfirmationCashOutAgentFragment$Callback) owner).this$0)
                .popBackStack(R.id.cashOutFragment, false);
    }
}
