/*
 * Handles the bank lookup outcome for the money transfer screen: it shows progress while Pending,
 * on success publishes the returned bank list to the add-beneficiary view model's lookupsResult
 * event, and on failure shows an error with a retry. The retry action, BanksClickListener, fetches
 * the bank lookup again, so a failure can be retried without leaving the screen.
 */
package app.moneytransfer.directions;

import androidx.lifecycle.Observer;

import app.api.validation.LookUpSpinnerResponse;
import app.common.live.SingleLiveEvent;
import app.network.mapping.ResultTypes.Outcome;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

import java.util.List;

import kotlin.collections.EmptyList;

public final class LookupProgressObserver<T> implements Observer {
    public final MoneyTransferFragment fragment;

    public LookupProgressObserver(MoneyTransferFragment moneyTransferFragment) {
        this.fragment = moneyTransferFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Outcome outcome = (Outcome) o;
        // There is no null check here; a null outcome is neither Pending, Success nor Failure, so
        // it only hides the progress indicator.
        this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(outcome, Outcome.Pending.INSTANCE));
        if (outcome instanceof Outcome.Success) {
            SingleLiveEvent<List<BaseLookup>> lookupsResult = MoneyTransferFragment.getAddBeneficiaryViewModel(this.fragment).lookupsResult;
            LookUpSpinnerResponse.Response lookUpSpinnerResponse = ((Outcome.Success) outcome).response.getResponse();
            LookUpSpinnerResponse.Response.Body body;
            List bankList;
            // Any null step in response, body or bank list yields an empty list, so lookupsResult
            // still fires with no banks.
            if (lookUpSpinnerResponse == null || (body = lookUpSpinnerResponse.getBody()) == null || (bankList = body.getBankList()) == null) {
                bankList = EmptyList.INSTANCE;
            }
            // setValue dispatches at once; LiveData observers run on the main thread, which
            // setValue requires.
            lookupsResult.setValue(bankList);
        } else if (outcome instanceof Outcome.Failure) {
            // Passing this lets the retry listener reach the fragment through this observer's
            // field.
            this.fragment.mapPayError(new BanksClickListener(this), ((Outcome.Failure) outcome).throwable);
        }
    }
}
