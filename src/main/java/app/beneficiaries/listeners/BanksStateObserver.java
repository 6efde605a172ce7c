/*
 * Handles the banks lookup result on the providers screen. Progress follows the Loading state. A
 * success fills the fragment's banks adapter and also publishes the bank list on the view model's
 * pspLookups event. A failure shows the error with a ProvidersBanksClickListener that fetches the
 * banks lookup again.
 */
package app.beneficiaries.listeners;

import androidx.lifecycle.Observer;

import app.api.validation.LookUpSpinnerResponse;
import app.network.mapping.LookUpEndpoint;
import app.common.live.SingleLiveEvent;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.managebeneficiaries.ui.ProvidersBeneficiaryFragment;

import java.util.List;

import kotlin.collections.EmptyList;

public final class BanksStateObserver<T> implements Observer {
    public final ProvidersBeneficiaryFragment fragment;

    public BanksStateObserver(ProvidersBeneficiaryFragment providersBeneficiaryFragment) {
        this.fragment = providersBeneficiaryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        LookUpEndpoint.LookUpResult lookUpResult2 = (LookUpEndpoint.LookUpResult) o;
        // This runs before the type checks, so any result other than Loading, including Success
        // and Failure, hides the indicator.
        this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(lookUpResult2, LookUpEndpoint.LookUpResult.Loading.INSTANCE));
        if (lookUpResult2 instanceof LookUpEndpoint.LookUpResult.Success) {
            LookupAdapter banksAdapter = this.fragment.banksAdapter;
            // The adapter must be set up before the first success arrives; otherwise
            // UninitializedPropertyAccessException is thrown and nothing is updated.
            if (banksAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("banksBeneficiaries");
                throw null;
            }
            LookUpEndpoint.LookUpResult.Success success = (LookUpEndpoint.LookUpResult.Success) lookUpResult2;
            LookUpSpinnerResponse.Response lookUpResponse = success.response.getResponse();
            LookUpSpinnerResponse.Response.Body lookUpResponseBody;
            List list;
            // A missing response, body or bank list falls back to Kotlin's empty list, so the
            // adapter never holds null.
            if (lookUpResponse == null || (lookUpResponseBody = lookUpResponse.getBody()) == null || (list = lookUpResponseBody.getBankList()) == null) {
                list = EmptyList.INSTANCE;
            }
            // Assigning the list does not redraw the rows by itself; notifyDataSetChanged makes
            // the view rebind every row.
            banksAdapter.lookups = list;
            banksAdapter.notifyDataSetChanged();
            SingleLiveEvent<List<BaseLookup>> banksLookups = ProvidersBeneficiaryFragment.getViewModel(this.fragment).pspLookups;
            LookUpSpinnerResponse.Response lookUpResponse2 = success.response.getResponse();
            LookUpSpinnerResponse.Response.Body lookUpResponseBody2;
            List list2;
            // The list is read from the response a second time with the same null fallback, so the
            // event receives a list equivalent to the adapter's.
            if (lookUpResponse2 == null || (lookUpResponseBody2 = lookUpResponse2.getBody()) == null || (list2 = lookUpResponseBody2.getBankList()) == null) {
                list2 = EmptyList.INSTANCE;
            }
            banksLookups.setValue(list2);
        } else if (lookUpResult2 instanceof LookUpEndpoint.LookUpResult.Failure) {
            this.fragment.mapPayError(new ProvidersBanksClickListener(this), ((LookUpEndpoint.LookUpResult.Failure) lookUpResult2).throwable);
        }
    }
}
