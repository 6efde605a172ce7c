/*
 * Retry click handler for a failed bank lookup, reaching the fragment's beneficiary view model
 * through the LookupStateObserver that creates it.
 */
package app.history.ui;

import android.view.View;

import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestTransactionDetailsFragment;
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel;

public final class BanksClickListener implements View.OnClickListener {

    public final  LookupStateObserver observer;

    public final void onClick(View view) {
        // Refetching with the Banks lookup key repeats the request whose failure led
        // LookupStateObserver to build this listener.
        RequestTransactionDetailsFragment.requireBeneficiaryViewModel(observer.fragment)
                .fetchLookUp(AddBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey);
    }

    public BanksClickListener( LookupStateObserver outer) {
        this.observer = outer;
    }
}
