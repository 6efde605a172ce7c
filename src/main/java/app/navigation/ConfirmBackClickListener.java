/*
 * On click, gets the account view model of the fragment held in the owner's this$0 field and calls
 * its goBack; the clicked view itself is ignored.
 */
package app.navigation;

import android.view.View;

import com.a2a.madfooatcom.transfers.toMerchant.ui.ConfirmationTransferToMerchantFragment;
import com.a2a.madfooatcom.transfers.toMerchant.ui.ConfirmationTransferToMerchantFragment$HandlerFactory;

public final class ConfirmBackClickListener implements View.OnClickListener {
    public final ConfirmationTransferToMerchantFragment$HandlerFactory owner;

    @Override
    public final void onClick(View view) {
        ConfirmationTransferToMerchantFragment.getAccountViewModel(owner.this$0).goBack();
    }

    public ConfirmBackClickListener(ConfirmationTransferToMerchantFragment$HandlerFactory owner) {
        this.owner = owner;
    }
}
