/*
 * Reacts to each Outcome of the lookup request by toggling the fragment's progress indicator, then
 * either publishing the bank list to the beneficiary view model's lookupsResult event or handing
 * the failure to mapPayError. On failure it passes a BanksClickListener wrapping itself, so the
 * retry action refetches the bank lookup.
 */
package app.history.ui;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestTransactionDetailsFragment;

import java.util.List;

import app.api.validation.LookUpSpinnerResponse;
import app.common.live.SingleLiveEvent;
import app.network.mapping.ResultTypes.Outcome;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LookupStateObserver<T> implements Observer {
    public final RequestTransactionDetailsFragment fragment;

    public void onChanged( Object t) {
        Outcome outcome = (Outcome)t;
        // Progress shows only while the outcome equals Pending; Success and Failure both hide it.
        this.fragment.showProgress(Intrinsics.areEqual(outcome, Outcome.Pending.INSTANCE));
        if (outcome instanceof Outcome.Success) {
            SingleLiveEvent<List<BaseLookup>> lookupsResult = RequestTransactionDetailsFragment.requireBeneficiaryViewModel(this.fragment).lookupsResult;
            LookUpSpinnerResponse.Response response = ((Outcome.Success)outcome).response.getResponse();
            LookUpSpinnerResponse.Response.Body body;
            List lookups;
            // Fall back to an empty list when any part of the response is missing
            if (response == null || (body = response.getBody()) == null || (lookups = body.getBankList()) == null) {
                lookups = EmptyList.INSTANCE;
            }

            // SelectedLookupObserver reads this same value back to find the provider name.
            lookupsResult.setValue(lookups);
        } else if (outcome instanceof Outcome.Failure) {
            this.fragment.mapPayError(new BanksClickListener(this), ((Outcome.Failure)outcome).throwable);
        }

    }

    public LookupStateObserver( RequestTransactionDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
