/*
 * Click handler that pops the owning fragment's navigation back stack down to the dashboard
 * destination.
 */
package app.pending.ui;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.pendingrequests.view.IncomingRequestsDetailsFragment;

public final class DashboardPopClickListener implements View.OnClickListener {
    public final IncomingRequestsDetailsFragment.BackClickListener owner;

    public DashboardPopClickListener(IncomingRequestsDetailsFragment.BackClickListener backClickListener) {
        this.owner = backClickListener;
    }

    @Override
    public final void onClick(View view) {
        // The false flag keeps the dashboard itself on the stack so it becomes the visible screen;
        // if the dashboard is not on the back stack, popBackStack pops nothing.
        FragmentKt.findNavController(this.owner.fragment).popBackStack(R.id.dashboardFragment, false);
    }
}
