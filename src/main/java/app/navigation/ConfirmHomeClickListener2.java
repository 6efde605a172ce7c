/*
 * On click, looks up the NavController of the fragment held by the owner and navigates to the
 * dashboard destination; the view argument is ignored.
 */
package app.navigation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.transfers.toMerchant.ui.ConfirmationTransferToMerchantFragment.HandlerFactory2;

public final class ConfirmHomeClickListener2 implements View.OnClickListener {
    public final HandlerFactory2 owner;

    @Override
    public final void onClick(View view) {
        // This lookup throws IllegalStateException if the fragment has no navigation host.
        NavController navController = FragmentKt.findNavController(this.owner.fragment);
        navController.navigate(R.id.dashboardFragment);
    }

    public ConfirmHomeClickListener2(HandlerFactory2 owner) {
        this.owner = owner;
    }
}
