/*
 * Retry action given to the error display by AddBeneficiaryStateObserver: a click asks the
 * add-beneficiary view model to fetch the lookup again with the Banks provider type's key,
 * reaching the fragment through the stored observer.
 */
package app.beneficiaries.listeners;

import android.view.View;

import com.a2a.madfooatcom.managebeneficiaries.ui.AddBeneficiaryFragment;
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel;

public final class AddBeneficiaryBanksClickListener implements View.OnClickListener {
    public final AddBeneficiaryStateObserver owner;

    public AddBeneficiaryBanksClickListener(AddBeneficiaryStateObserver addBeneficiaryStateObserver) {
        this.owner = addBeneficiaryStateObserver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddBeneficiaryFragment.getViewModel(this.owner.fragment).fetchLookUp(AddBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey);
    }
}
