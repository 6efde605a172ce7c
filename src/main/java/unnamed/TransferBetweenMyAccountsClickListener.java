/*
 * Click handler for two buttons of the transfer between my accounts screen. The owner is the
 * fragment's callback, and the fragment is reached through its this$0 field. Mode 1 submits
 * through the account view model, and mode 0 leaves the screen.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.transferbetweenmyaccounts.view.TransferBetweenMyAccountsFragment;
import com.a2a.madfooatcom.financialServices.transferbetweenmyaccounts.view.TransferBetweenMyAccountsFragment$Callback;

public final class TransferBetweenMyAccountsClickListener implements View.OnClickListener {
    // 0 pops back to the financial services screen, 1 submits the transfer.
    public final int mode;
    public final Object owner;

    public TransferBetweenMyAccountsClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Other modes raise a NullPointerException through throw null.
                throw null;
            }
            // The account view model is fetched through a static accessor on the fragment class,
            // which is passed the fragment.
            TransferBetweenMyAccountsFragment.getAccountViewModel(((TransferBetweenMyAccountsFragment$Callback) owner).this$0).submit();
            return;
        }
        // Inclusive false keeps the financial services destination on the stack and removes the
        // transfer screen above it.
        FragmentKt.findNavController(((TransferBetweenMyAccountsFragment$Callback) owner).this$0)
                .popBackStack(R.id.financialServicesMainFragment, false);
    }
}
