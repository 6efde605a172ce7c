package app.pending.ui;

import android.view.View;

import com.a2a.madfooatcom.financialServices.pendingrequests.view.IncomingRequestsDetailsFragment;

public final class IncomingRequestsDetailsClickListener implements View.OnClickListener {
    public final IncomingRequestsDetailsFragment.ConfirmClickListener owner;

    public IncomingRequestsDetailsClickListener(IncomingRequestsDetailsFragment.ConfirmClickListener confirmClickListener) {
        this.owner = confirmClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Each click loads the accounts again through the account view model of the owner's fragment. The
        // clicked view itself is never read.
        IncomingRequestsDetailsFragment incomingRequestsDetailsFragment = this.owner.fragment;
        IncomingRequestsDetailsFragment.getAccountViewModel(incomingRequestsDetailsFragment).loadAccounts();
    }
}
