/*
 * Retry action built by ProvidersStateObserver after a failed PSP lookup: a click calls
 * fetchProviders on the providers view model with the PSP type's lookup key, reaching the fragment
 * through the stored observer.
 */
package app.beneficiaries.listeners;

import android.view.View;

import com.a2a.madfooatcom.managebeneficiaries.ui.ProvidersBeneficiaryFragment;
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel;

public final class ProvidersPspClickListener implements View.OnClickListener {
    public final ProvidersStateObserver holder;

    public ProvidersPspClickListener(ProvidersStateObserver providersStateObserver) {
        this.holder = providersStateObserver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProvidersBeneficiaryFragment.getViewModel(this.holder.fragment).fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.PSP.lookupKey);
    }
}
