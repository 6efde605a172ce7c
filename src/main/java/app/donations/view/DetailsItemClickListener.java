/*
 * Handles a retry click on the donation details screen: it reads the donations id from the
 * fragment's args, parses it, and asks the fragment's view model to load the details again.
 */
package app.donations.view;

import android.view.View;
import app.donations.viewmodel.DonationDetailsViewModel;
import com.a2a.madfooatcom.donations.view.DonationsDetailsFragment;

public final class DetailsItemClickListener implements View.OnClickListener {
    public final DonationsDetailsFragment.RetryHandler owner;

    @Override
    public final void onClick(View view) {
        DonationsDetailsFragment fragment = owner.fragment;
        DonationDetailsViewModel viewModel = fragment.viewModel;
        // Falls back to 0 when the donations id is not a number
        Integer donationsID = kotlin.text.StringsKt.toIntOrNull(fragment.getArgs().donationsID);
        // toIntOrNull also returns null for padded text such as " 12" and for values outside the
        // int range such as "3000000000", so both of these request id 0 as well.
        viewModel.loadDonationDetails(donationsID != null ? donationsID.intValue() : 0);
    }

    public DetailsItemClickListener(DonationsDetailsFragment.RetryHandler owner) {
        this.owner = owner;
    }
}
