/*
 * Click handler that makes the owning fragment's view model fetch the pending requests list again,
 * for example from a retry button.
 */
package app.pending.ui;

import android.view.View;

import app.payment.livedata.PendingRequestViewModel;

import com.a2a.madfooatcom.financialServices.pendingrequests.view.PendingRequestsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PendingRequestsClickListener implements View.OnClickListener {
    public final PendingRequestsFragment.FragmentHolder owner;

    public PendingRequestsClickListener(PendingRequestsFragment.FragmentHolder fragmentHolder) {
        this.owner = fragmentHolder;
    }

    @Override
    public final void onClick(View view) {
        PendingRequestViewModel pendingRequestViewModel = this.owner.fragment.viewModel;
        // The view model is a late-set property; a click that arrives before it is assigned throws
        // UninitializedPropertyAccessException instead of being ignored.
        if (pendingRequestViewModel != null) {
            pendingRequestViewModel.listPendingRequests();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
