/*
 * A click listener that takes the confirmation fragment held by its Inner host and moves it to the
 * dashboard destination through that fragment's NavController.
 */
package app.transfer.navigation2;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.transfers.tobusiness.ui.ConfirmationTransferToBusinessFragment.Inner;

public final class DashboardNavigationListener implements View.OnClickListener {
    public final Inner host;

    public DashboardNavigationListener(Inner host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // findNavController throws IllegalStateException if the fragment is not in a navigation
        // host.
        FragmentKt.findNavController(this.host.fragment).navigate(R.id.dashboardFragment);
    }
}
