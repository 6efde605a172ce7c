/*
 * Click handler that navigates from the fragment in a ConfirmationFragmentHolder to the
 * dashboardFragment destination. The clicked view is ignored, so one instance can serve several
 * views.
 */
package app.mirefen.navigation;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.mirefenServices.ui.ConfirmationFragmentHolder;

public final class DashboardClickListener implements View.OnClickListener {
    public final ConfirmationFragmentHolder holder;

    public DashboardClickListener(ConfirmationFragmentHolder confirmationFragmentHolder) {
        this.holder = confirmationFragmentHolder;
    }

    @Override
    public final void onClick(View view) {
        FragmentKt.findNavController(this.holder.fragment).navigate(R.id.dashboardFragment);
    }
}
