package app.requestmoney.navigation;

import android.widget.Spinner;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.beneficiary.dto.BeneficiaryListResponse;
import app.beneficiary.state.BeneficiaryListState;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BeneficiariesObserver<T> implements Observer<BeneficiaryListState> {
    public final RequestMoneyFragment fragment;

    @Override
    public void onChanged(BeneficiaryListState listState) {
        // A null state is ignored, and the progress indicator is left unchanged.
        if (listState != null) {
            fragment.showProgress(Intrinsics.areEqual(listState, BeneficiaryListState.Loading.INSTANCE));
            if (listState instanceof BeneficiaryListState.Success) {
                // Each success appends to the fragment's list; existing entries are kept.
                ArrayList beneficiaries = fragment.beneficiaries;
                BeneficiaryListResponse.Payload payload = ((BeneficiaryListState.Success) listState).response.data;
                BeneficiaryListResponse.Payload.Body body;
                List beneficiary;
                // A missing payload, body or list adds nothing.
                if (payload == null || (body = payload.body) == null || (beneficiary = body.beneficiaries) == null) {
                    beneficiary = EmptyList.INSTANCE;
                }
                beneficiaries.addAll(beneficiary);
                RequestMoneyFragment.getBeneficiaryAdapter(fragment);
                Spinner spinner = (Spinner) fragment._$_findCachedViewById(ResourceIds.mToBeneficiarySpinnerBeneficiariesList);
                spinner.setAdapter(RequestMoneyFragment.getBeneficiaryAdapter(fragment));
                // Payment purposes are requested only after beneficiaries arrive and the spinner
                // adapter is set.
                RequestMoneyFragment.getSendMoneyViewModel(fragment).loadPaymentPurposes();
            } else {
                // Failure and other states only hide the progress indicator.
                boolean isFailure = listState instanceof BeneficiaryListState.Failure;
            }
        }
    }

    public BeneficiariesObserver(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }
}
