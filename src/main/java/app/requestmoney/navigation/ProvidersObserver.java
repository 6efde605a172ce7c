/*
 * Passes the providers lookup outcome to the add-beneficiary view model. Progress shows while the
 * outcome is Pending. On success the returned bank list is published to lookupsResult, and on
 * failure an error is shown whose retry goes through BanksClickListener.
 */
package app.requestmoney.navigation;

import androidx.lifecycle.Observer;

import app.common.live.SingleLiveEvent;
import app.api.validation.LookUpSpinnerResponse;
import app.network.mapping.ResultTypes.Outcome;
import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProvidersObserver implements Observer<Outcome> {
    public final RequestMoneyFragment fragment;

    @Override
    public void onChanged(Outcome outcome) {
        fragment.showProgress(Intrinsics.areEqual(outcome, Outcome.Pending.INSTANCE));
        if (outcome instanceof Outcome.Success) {
            SingleLiveEvent<List<BaseLookup>> lookupsResult = RequestMoneyFragment.getAddBeneficiaryViewModel(fragment).lookupsResult;
            LookUpSpinnerResponse.Response response = ((Outcome.Success) outcome).response.getResponse();
            LookUpSpinnerResponse.Response.Body body;
            List bankList;
            // A missing response, body or bank list publishes an empty list instead of null, so on
            // success lookupsResult always receives a list.
            if (response == null || (body = response.getBody()) == null || (bankList = body.getBankList()) == null) {
                bankList = EmptyList.INSTANCE;
            }
            lookupsResult.setValue(bankList);
        } else if (outcome instanceof Outcome.Failure) {
            // BanksClickListener keeps this observer so it can reach the fragment when retrying.
            fragment.mapPayError(new BanksClickListener(this), ((Outcome.Failure) outcome).throwable);
        }
    }

    public ProvidersObserver(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }
}
