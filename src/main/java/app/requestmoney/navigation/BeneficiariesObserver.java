/*
 * Handles the state of the beneficiary list. Progress follows the loading state. On success the
 * returned beneficiaries are added to the fragment's list, the beneficiary spinner is bound, and
 * payment purposes are loaded. On failure an error is shown with a reload action. Because payment
 * purposes load only after beneficiaries arrive, the two requests run in that order.
 */
package app.requestmoney.navigation;

import android.widget.Spinner;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import a2a.person2person.model.BeneficiaryResponse;
import app.result2.ApiResults.ListState;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BeneficiariesObserver implements Observer<ListState> {
    public final RequestMoneyFragment fragment;

    @Override
    public void onChanged(ListState listState) {
        if (listState != null) {
            fragment.showProgress(Intrinsics.areEqual(listState, ListState.Loading.INSTANCE));
            if (listState instanceof ListState.Success) {
                ArrayList beneficiaries = fragment.beneficiaries;
                BeneficiaryResponse.A2AResponse payload = ((ListState.Success) listState).getResponse().getA2AResponse();
                BeneficiaryResponse.A2AResponse.Body body;
                List beneficiary;
                // A missing envelope, body or list becomes an empty list, so addAll adds nothing
                // instead of failing.
                if (payload == null || (body = payload.getBody()) == null || (beneficiary = body.getBeneficiary()) == null) {
                    beneficiary = EmptyList.INSTANCE;
                }
                // Entries are appended, not replaced, so a second success adds to what the list
                // already holds; duplicates are not filtered.
                beneficiaries.addAll(beneficiary);
                RequestMoneyFragment.getBeneficiaryAdapter(fragment);
                Spinner spinner = (Spinner) fragment._$_findCachedViewById(ResourceIds.mToBeneficiarySpinnerBeneficiariesList);
                // The spinner gets the fragment's beneficiary adapter only after the shared list
                // has been updated.
                spinner.setAdapter(RequestMoneyFragment.getBeneficiaryAdapter(fragment));
                RequestMoneyFragment.getSendMoneyViewModel(fragment).loadPaymentPurposes();
            } else if (listState instanceof ListState.Failure) {
                // A failure is shown with a retry that loads the beneficiaries again.
                fragment.mapPayError(view -> RequestMoneyFragment.getBeneficiaryViewModel(fragment).loadBeneficiaries(), ((ListState.Failure) listState).getThrowable());
            }
        }
    }

    public BeneficiariesObserver(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }
}
