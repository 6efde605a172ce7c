/*
 * Handles the PSP lookup result on the providers screen and starts the banks lookup after it.
 * Progress follows the Loading state. A success fills the fragment's providers adapter, publishes
 * the list on the view model's banksLookups event and then calls fetchProviders with the Banks
 * key. A failure offers a retry through ProvidersPspClickListener.
 */
package app.beneficiaries.listeners;

import androidx.lifecycle.Observer;

import app.api.validation.LookUpSpinnerResponse;
import app.network.mapping.LookUpEndpoint;
import app.common.live.SingleLiveEvent;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.managebeneficiaries.ui.ProvidersBeneficiaryFragment;
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ProvidersStateObserver<T> implements Observer {
    public final ProvidersBeneficiaryFragment fragment;

    public ProvidersStateObserver(ProvidersBeneficiaryFragment providersBeneficiaryFragment) {
        this.fragment = providersBeneficiaryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        LookUpEndpoint.LookUpResult lookUpResult2 = (LookUpEndpoint.LookUpResult) o;
        // This is computed on every emission before branching, so both success and failure hide
        // the indicator.
        this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(lookUpResult2, LookUpEndpoint.LookUpResult.Loading.INSTANCE));
        if (lookUpResult2 instanceof LookUpEndpoint.LookUpResult.Success) {
            LookupAdapter providersAdapter = this.fragment.providersAdapter;
            // The adapter must exist before a success arrives; otherwise
            // UninitializedPropertyAccessException is thrown and nothing below runs, including the
            // banks fetch.
            if (providersAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("providersBeneficiaries");
                throw null;
            }
            LookUpEndpoint.LookUpResult.Success success = (LookUpEndpoint.LookUpResult.Success) lookUpResult2;
            LookUpSpinnerResponse.Response lookUpResponse = success.response.getResponse();
            LookUpSpinnerResponse.Response.Body lookUpResponseBody;
            List list;
            // The list comes from getBankList, with Kotlin's empty list used when the response,
            // body or list is null.
            if (lookUpResponse == null || (lookUpResponseBody = lookUpResponse.getBody()) == null || (list = lookUpResponseBody.getBankList()) == null) {
                list = EmptyList.INSTANCE;
            }
            providersAdapter.lookups = list;
            // notifyDataSetChanged makes the view rebind every row for the newly assigned list.
            providersAdapter.notifyDataSetChanged();
            SingleLiveEvent<List<BaseLookup>> providersLookups = ProvidersBeneficiaryFragment.getViewModel(this.fragment).banksLookups;
            LookUpSpinnerResponse.Response lookUpResponse2 = success.response.getResponse();
            LookUpSpinnerResponse.Response.Body lookUpResponseBody2;
            List list2;
            if (lookUpResponse2 == null || (lookUpResponseBody2 = lookUpResponse2.getBody()) == null || (list2 = lookUpResponseBody2.getBankList()) == null) {
                list2 = EmptyList.INSTANCE;
            }
            providersLookups.setValue(list2);
            // This observer requests banks only after a PSP success, once per success and never
            // after a PSP failure, which orders the two lookups.
            ProvidersBeneficiaryFragment.getViewModel(this.fragment).fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey);
        } else if (lookUpResult2 instanceof LookUpEndpoint.LookUpResult.Failure) {
            this.fragment.mapPayError(new ProvidersPspClickListener(this), ((LookUpEndpoint.LookUpResult.Failure) lookUpResult2).throwable);
        }
    }
}
