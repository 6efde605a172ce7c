/*
 * Handles the two buttons of the donation confirmation screen. The target is an observer whose
 * enclosing fragment supplies navigation, the view model and the args. Index 0 opens the
 * dashboard, and index 1 submits the donation.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.donations.viewmodel.P2BDonationViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.donations.view.DonationsConfirmationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DonationsConfirmClickListener implements View.OnClickListener {
    /**
     * 0 opens the dashboard and 1 submits. Any other value throws NullPointerException.
     */
    public final int index;
    public final Object target;

    public DonationsConfirmClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Unlike a popBackStack, navigate pushes dashboardFragment onto the existing back
                // stack, so the confirmation screen stays below it.
                FragmentKt.findNavController(((DonationsConfirmationFragment.StateObserver)this.target).this$0).navigate(R.id.dashboardFragment);
                return;
            case 1:
                DonationsConfirmationFragment fragment = ((DonationsConfirmationFragment.StateObserver)this.target).this$0;
                P2BDonationViewModel viewModel = fragment.viewModel;
                // An unset viewModel throws UninitializedPropertyAccessException, which keeps
                // submitDonation from running on null.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // The amount and business entity id both come from the fragment's navigation args.
                viewModel.submitDonation(fragment.getArgs().amount, ((DonationsConfirmationFragment.StateObserver)this.target).this$0.getArgs().businessEntityid);
                return;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
