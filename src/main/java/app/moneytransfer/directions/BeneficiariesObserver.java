/*
 * Handles beneficiary-list states on the money transfer screen: it toggles the progress indicator,
 * and on success adds the returned beneficiaries to the fragment's list, rebuilds the beneficiary
 * spinner and then asks for payment purposes to be loaded. Payment purposes are therefore
 * requested only after a successful beneficiary load.
 */
package app.moneytransfer.directions;

import android.widget.Spinner;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import a2a.person2person.model.BeneficiaryResponse;
import app.result2.ApiResults.ListState;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class BeneficiariesObserver<T> implements Observer {
    public final MoneyTransferFragment fragment;

    public BeneficiariesObserver(MoneyTransferFragment moneyTransferFragment) {
        this.fragment = moneyTransferFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        ListState listState = (ListState) o;
        // A null state is ignored, so neither progress nor the spinner changes.
        if (listState != null) {
            // Progress is shown only while the state is Loading.
            this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(listState, ListState.Loading.INSTANCE));
            if (listState instanceof ListState.Success) {
                ArrayList beneficiaries = this.fragment.beneficiaries;
                BeneficiaryResponse.A2AResponse response = ((ListState.Success) listState).getResponse().getA2AResponse();
                BeneficiaryResponse.A2AResponse.Body body;
                List beneficiaryList;
                // A null response, body or beneficiary list falls back to an empty list, so addAll
                // adds nothing.
                if (response == null || (body = response.getBody()) == null || (beneficiaryList = body.getBeneficiary()) == null) {
                    beneficiaryList = EmptyList.INSTANCE;
                }
                // addAll appends to whatever the fragment's list already holds; it is not cleared
                // first, so each Success adds its entries to those already there.
                beneficiaries.addAll(beneficiaryList);
                MoneyTransferFragment.createSpinnerAdapter(this.fragment);
                Spinner spinner = (Spinner) this.fragment._$_findCachedViewById(ResourceIds.mToBeneficiarySpinnerBeneficiariesList);
                // The spinner gets a freshly built adapter so it reflects the updated
                // beneficiaries list.
                spinner.setAdapter(MoneyTransferFragment.createSpinnerAdapter(this.fragment));
                // Chains the next load: payment purposes are requested once beneficiaries are in
                // place.
                MoneyTransferFragment.getSendMoneyViewModel(this.fragment).loadPaymentPurposes();
            } else if (listState instanceof ListState.Failure) {
                // A failure is shown with a retry that loads the beneficiaries again.
                this.fragment.mapPayError(view -> MoneyTransferFragment.getBeneficiaryViewModel(this.fragment).loadBeneficiaries(), ((ListState.Failure) listState).getThrowable());
            }
        }
    }
}
