package app.moneytransfer.directions;

import android.view.View;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel;

/**
 * Retry action for a failed bank lookup: it fetches the Banks lookup again.
 */
public final class BanksClickListener implements View.OnClickListener {
    public final LookupProgressObserver holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The result comes back through LookupProgressObserver.
        MoneyTransferFragment.getAddBeneficiaryViewModel(this.holder.fragment).fetchLookUp(AddBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey);
    }

    public BanksClickListener(LookupProgressObserver lookupProgressObserver) {
        this.holder = lookupProgressObserver;
    }
}
