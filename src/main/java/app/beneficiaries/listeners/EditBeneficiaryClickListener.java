/*
 * Forwards a click to the edit-beneficiary view model's onEditClick, reaching the fragment through
 * the holder passed in at construction.
 */
package app.beneficiaries.listeners;

import android.view.View;

import com.a2a.madfooatcom.managebeneficiaries.ui.EditBeneficiaryFragment;

public final class EditBeneficiaryClickListener implements View.OnClickListener {
    public final EditBeneficiaryFragment.Holder holder;

    public EditBeneficiaryClickListener(EditBeneficiaryFragment.Holder holder2) {
        this.holder = holder2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditBeneficiaryFragment.getViewModel(this.holder.fragment).onEditClick();
    }
}
