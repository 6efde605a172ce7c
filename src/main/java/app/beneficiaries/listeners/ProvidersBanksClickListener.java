/*
 * Retry action created by BanksStateObserver after a failed banks lookup: a click asks the
 * providers view model to fetch providers again with the Banks type's lookup key, reaching the
 * fragment through the stored observer.
 */
package app.beneficiaries.listeners;

import android.view.View;

import com.a2a.madfooatcom.managebeneficiaries.ui.ProvidersBeneficiaryFragment;
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel;

public final class ProvidersBanksClickListener implements View.OnClickListener {
    public final BanksStateObserver holder;

    public ProvidersBanksClickListener(BanksStateObserver banksStateObserver) {
        this.holder = banksStateObserver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProvidersBeneficiaryFragment.getViewModel(this.holder.fragment).fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey);
    }
}
