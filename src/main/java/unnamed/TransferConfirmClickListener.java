/*
 * Handles the back and confirm buttons of the confirmation screen for transfers between the user's
 * own accounts, through the screen's view observer and its this$0 fragment. Confirm passes the
 * amount and account number from the fragment's navigation arguments to the transfer view model.
 * Back pops to the financial services entry.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.transfer.viewmodel.TransferBetweenAccountsViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.transferbetweenmyaccounts.view.ConfirmationTransferBetweenMyAccountsFragment;
import com.a2a.madfooatcom.financialServices.transferbetweenmyaccounts.view.ConfirmationTransferBetweenMyAccountsFragment$ViewObserver;

public final class TransferConfirmClickListener implements View.OnClickListener {
    // 0 navigates back to the financial services, 1 confirms the transfer
    public final int type;
    public final Object target;

    public TransferConfirmClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ConfirmationTransferBetweenMyAccountsFragment fragment = ((ConfirmationTransferBetweenMyAccountsFragment$ViewObserver) this.target).this$0;
                TransferBetweenAccountsViewModel transferBetweenAccountsViewModel = fragment.viewModel;
                // viewModel is a late-initialized field. If the click arrives before it is set,
                // Kotlin throws UninitializedPropertyAccessException and no transfer starts.
                if (transferBetweenAccountsViewModel != null) {
                    // Both values are read from the same fragment's navigation arguments at click
                    // time.
                    transferBetweenAccountsViewModel.transferBetweenAccounts(fragment.getArgs().amount, ((ConfirmationTransferBetweenMyAccountsFragment$ViewObserver) this.target).this$0.getArgs().accountNumber);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                // Types other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            FragmentKt.findNavController(((ConfirmationTransferBetweenMyAccountsFragment$ViewObserver) this.target).this$0).popBackStack(R.id.financialServicesMainFragment, false);
        }
    }
}
