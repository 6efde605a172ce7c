/*
 * Routes the two buttons of the add-beneficiary confirmation through one listener. The target is
 * an AddConfirmationResultObserver whose fragment supplies the nav controller, the view model and
 * the args.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.beneficiaries.listeners.AddConfirmationResultObserver;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.managebeneficiaries.ui.AddConfirmationBeneficiaryFragment;

/**
 * Shared click listener of the add-beneficiary confirmation; {@code index} selects the action.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Must be an AddConfirmationResultObserver; both branches cast it without checking.
     */
    public final Object target;

    public NavigationClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // Inclusive false keeps manageBeneficiariesFragment on the stack and removes every
                // screen above it.
                FragmentKt.findNavController(((AddConfirmationResultObserver) target).fragment).popBackStack(R.id.manageBeneficiariesFragment, false);
                return;
            }
            // requireViewModel obtains the view model from the fragment before submitBeneficiary
            // runs.
            case 1: {
                // The beneficiary is the one the confirmation was opened with.
                AddConfirmationBeneficiaryFragment.requireViewModel(((AddConfirmationResultObserver) target).fragment).submitBeneficiary(((AddConfirmationResultObserver) target).fragment.getArgs().beneficiary);
                return;
            }
            default: {
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }
}
