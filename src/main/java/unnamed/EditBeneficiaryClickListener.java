/*
 * Handles the two buttons of the edit-beneficiary screen. The target is an observer whose
 * enclosing fragment owns the view model. Index 0 returns to the beneficiaries list. Index 1 sends
 * the beneficiary currently held in the view model's live data for editing.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.beneficiaries.callbacks.EditBeneficiaryViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary;
import com.a2a.madfooatcom.managebeneficiaries.ui.EditBeneficiaryFragment;
import kotlin.jvm.internal.Intrinsics;

public final class EditBeneficiaryClickListener implements View.OnClickListener {
    /**
     * 0 goes back and 1 submits the edit. Any other value throws NullPointerException.
     */
    public final int index;
    public final Object target;

    public EditBeneficiaryClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Inclusive false keeps manageBeneficiariesFragment and removes the screens above
                // it.
                FragmentKt.findNavController(((EditBeneficiaryFragment.StateObserver)this.target).this$0).popBackStack(R.id.manageBeneficiariesFragment, false);
                return;
            case 1:
                EditBeneficiaryViewModel viewModel = EditBeneficiaryFragment.getViewModel(((EditBeneficiaryFragment.StateObserver)this.target).this$0);
                // The value is read from getBeneficiaryLive at click time, so the latest
                // beneficiary set on the live data is the one submitted.
                Beneficiary beneficiary = (Beneficiary)EditBeneficiaryFragment.getViewModel(((EditBeneficiaryFragment.StateObserver)this.target).this$0).getBeneficiaryLive().getValue();
                // If the live data has no value yet, the click throws NullPointerException and
                // submitEdit is not called.
                if (beneficiary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(beneficiary, "viewModel.beneficiary.value!!");
                viewModel.submitEdit(beneficiary);
                return;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
