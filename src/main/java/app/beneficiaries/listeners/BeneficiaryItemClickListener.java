/*
 * Toggles a beneficiary row's swipe layout on click. An open row is closed and a closed row is
 * opened, both through the adapter's shared ViewBinderHelper, keyed by the id of the beneficiary
 * at the captured position.
 */
package app.beneficiaries.listeners;

import android.view.View;

import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary;

import com.chauthai.swipereveallayout.ViewBinderHelper;

public final class BeneficiaryItemClickListener implements View.OnClickListener {
    public final BeneficiariesAdapter.BeneficiaryViewHolder item;
    public final BeneficiariesAdapter outer;
    public final int position;

    public BeneficiaryItemClickListener(BeneficiariesAdapter beneficiariesAdapter, BeneficiariesAdapter.BeneficiaryViewHolder beneficiaryViewHolder, int i) {
        this.outer = beneficiariesAdapter;
        this.item = beneficiaryViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.item.swipeLayout.isOpened()) {
            ViewBinderHelper bVar = this.outer.viewBinderHelper;
            // The key is the id as text. A null beneficiary gives the key "null", so every such
            // row shares one key in the helper.
            Beneficiary beneficiary = this.outer.beneficiaries.get(this.position);
            bVar.closeLayout(String.valueOf(beneficiary != null ? beneficiary.getId() : null));
            return;
        }
        ViewBinderHelper bVar2 = this.outer.viewBinderHelper;
        Beneficiary beneficiary2 = this.outer.beneficiaries.get(this.position);
        bVar2.openLayout(String.valueOf(beneficiary2 != null ? beneficiary2.getId() : null));
    }
}
