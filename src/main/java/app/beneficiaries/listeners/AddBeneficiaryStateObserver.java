/*
 * Reacts to the bank lookup outcome on the add-beneficiary screen. The progress indicator follows
 * the Pending state, a success publishes the bank list on the view model's lookupsResult event,
 * and a failure shows the error with a retry built from AddBeneficiaryBanksClickListener that
 * calls fetchLookUp again.
 */
package app.beneficiaries.listeners;

import androidx.lifecycle.Observer;

import app.api.validation.LookUpSpinnerResponse;
import app.network.mapping.ResultTypes;
import app.common.live.SingleLiveEvent;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.managebeneficiaries.ui.AddBeneficiaryFragment;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AddBeneficiaryStateObserver<T> implements Observer {
    public final AddBeneficiaryFragment fragment;

    public AddBeneficiaryStateObserver(AddBeneficiaryFragment addBeneficiaryFragment) {
        this.fragment = addBeneficiaryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        List list;
        ResultTypes.Outcome outcome2 = (ResultTypes.Outcome) o;
        // Progress is updated before the branches run, so a Success or Failure hides the
        // indicator.
        this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(outcome2, ResultTypes.Outcome.Pending.INSTANCE));
        if (outcome2 instanceof ResultTypes.Outcome.Success) {
            SingleLiveEvent<List<BaseLookup>> singleLiveEvent = AddBeneficiaryFragment.getViewModel(this.fragment).lookupsResult;
            LookUpSpinnerResponse.Response lookUpResponse = ((ResultTypes.Outcome.Success) outcome2).response.getResponse();
            LookUpSpinnerResponse.Response.Body lookUpResponseBody;
            // If the response, body or bank list is null, Kotlin's empty list is used instead, so
            // lookupsResult always receives a list rather than null.
            if (lookUpResponse == null || (lookUpResponseBody = lookUpResponse.getBody()) == null || (list = lookUpResponseBody.getBankList()) == null) {
                list = EmptyList.INSTANCE;
            }
            singleLiveEvent.setValue(list);
        } else if (outcome2 instanceof ResultTypes.Outcome.Failure) {
            // The retry listener keeps this observer so that it can reach the fragment when
            // clicked.
            this.fragment.mapPayError(new AddBeneficiaryBanksClickListener(this), ((ResultTypes.Outcome.Failure) outcome2).throwable);
        }
    }
}
