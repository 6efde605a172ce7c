/*
 * Reloads the donations list on a retry click by calling loadDonations on the view model of the
 * retry handler's fragment; the view model is looked up at click time, not when the listener is
 * built.
 */
package app.donations.view;

import android.view.View;
import app.donations.viewmodel.DonationListViewModel;
import com.a2a.madfooatcom.donations.view.DonationsFragment;

public final class DonationsFragmentClickListener implements View.OnClickListener {
    public final DonationsFragment.RetryHandler owner;

    @Override
    public final void onClick(View view) {
        DonationListViewModel viewModel = owner.fragment.viewModel;
        viewModel.loadDonations();
    }

    public DonationsFragmentClickListener(DonationsFragment.RetryHandler owner) {
        this.owner = owner;
    }
}
