package app.requestmoney.navigation;

import androidx.lifecycle.Observer;

import app.common.live.SingleLiveEvent;
import app.lookup.model.LookupResponse;
import app.requestpayment.state.results.LookupState;
import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProvidersObserver<T> implements Observer<LookupState> {
    public final RequestMoneyFragment fragment;

    @Override
    public void onChanged(LookupState outcome) {
        // Progress shows only for Loading; other states hide it.
        fragment.showProgress(Intrinsics.areEqual(outcome, LookupState.Loading.INSTANCE));
        if (outcome instanceof LookupState.Success) {
            SingleLiveEvent<List<BaseLookup>> lookupsResult = RequestMoneyFragment.getAddBeneficiaryViewModel(fragment).lookupsResult;
            LookupResponse response = ((LookupState.Success) outcome).response.data;
            LookupResponse.Body body;
            List bankList;
            // A missing response, body or bank list publishes an empty list, never null, so
            // observers can iterate without checks.
            if (response == null || (body = response.body) == null || (bankList = body.bankList) == null) {
                bankList = EmptyList.INSTANCE;
            }
            lookupsResult.setValue(bankList);
        } else if (outcome instanceof LookupState.Failure) {
            // On failure, the error handler gets a retry action that fetches the bank lookup
            // again.
            fragment.mapPayError(new BanksClickListener(this), ((LookupState.Failure) outcome).throwable);
        }
    }

    public ProvidersObserver(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }
}
