/*
 * On click, finds the navigation controller of the fragment held by the given handler and
 * navigates to the dashboard destination; the clicked view is not used.
 */
package app.navigation2;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.transfers.toperson.ui.ConfirmationTransferToPersonFragment.ResultHandler;

public final class ConfirmationDashboardClickListener implements View.OnClickListener {
    public final ResultHandler owner;

    public ConfirmationDashboardClickListener(ResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        FragmentKt.findNavController(this.owner.fragment).navigate(R.id.dashboardFragment);
    }
}
