/*
 * Retry action for a failed providers lookup: a click asks the add-beneficiary view model to fetch
 * the banks lookup again.
 */
package app.requestmoney.navigation;

import android.view.View;

import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel;

public final class BanksClickListener implements View.OnClickListener {
    public final ProvidersObserver parent;

    public BanksClickListener(ProvidersObserver providersObserver) {
        this.parent = providersObserver;
    }

    @Override
    public final void onClick(View view) {
        // Reaches the fragment through the ProvidersObserver that created this listener, using the
        // Banks lookup key.
        RequestMoneyFragment.getAddBeneficiaryViewModel(parent.fragment).fetchLookUp(AddBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey);
    }
}
