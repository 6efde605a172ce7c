/*
 * Handles one button of the merchant's add-beneficiary confirmation dialog. Its index is fixed
 * when the listener is built, and it picks between leaving the flow through the navigation
 * controller and resubmitting through the confirmation screen's view model. Both paths act on the
 * fragment held by the observer passed in.
 */
package common;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.beneficiaries.listeners.AddConfirmationStateObserver;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.managebeneficiaries.ui.AddConfirmationBeneficiaryFragment;

/**
 * Click listener of the merchant's add-beneficiary confirmation; {@code index} 0 goes back to the
 * beneficiaries list, 1 adds the beneficiary again.
 */
public final class MerchantNavigationClickListener implements View.OnClickListener {
    public final int index;
    public final AddConfirmationStateObserver target;

    public MerchantNavigationClickListener(int index, AddConfirmationStateObserver target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 takes the resubmit branch, not only 1.
        if (index == 0) {
            FragmentKt.findNavController(target.fragment).popBackStack(R.id.manageBeneficiariesFragment, false);
        } else {
            AddConfirmationBeneficiaryFragment.requireViewModel(target.fragment).submitBeneficiary(target.fragment.getArgs().beneficiary);
        }
    }
}
