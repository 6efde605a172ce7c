/*
 * Turns the merchant add-beneficiary result into screen feedback. A null result is skipped, and
 * progress is shown only while the result equals Idle. A success shows the localized header
 * message with a MerchantNavigationClickListener of kind 0, and a failure routes the throwable to
 * mapPayError with kind 1.
 */
package app.beneficiaries.listeners;

import androidx.lifecycle.Observer;

import a2a.beneficiary.merchant.AddBeneficiaryMerchantResponse;
import app.network.mapping.ApiResults;

import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.managebeneficiaries.ui.AddConfirmationBeneficiaryFragment;

import common.MerchantNavigationClickListener;

/**
 * Merchant counterpart of AddConfirmationResultObserver. It follows the same flow over
 * ApiResults.Result and AddBeneficiaryMerchantResponse.
 */
public final class AddConfirmationStateObserver<T> implements Observer {
    /**
     * Fragment whose progress, success message and error display this observer drives.
     */
    public final AddConfirmationBeneficiaryFragment fragment;

    public AddConfirmationStateObserver(AddConfirmationBeneficiaryFragment addConfirmationBeneficiaryFragment) {
        this.fragment = addConfirmationBeneficiaryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        ApiResults.Result result22 = (ApiResults.Result) o;
        if (result22 != null) {
            // Progress is recomputed before branching, so a Success or Failure clears the
            // indicator before the message or error appears.
            this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(result22, ApiResults.Result.Idle.INSTANCE));
            if (result22 instanceof ApiResults.Result.Success) {
                AbstractBaseFragment baseFragment = this.fragment;
                MerchantNavigationClickListener navigationClickListener = new MerchantNavigationClickListener(0, this);
                AddBeneficiaryMerchantResponse.A2AResponse addBeneficiaryMerchantResponse = ((ApiResults.Result.Success) result22).response.getApiResponse();
                // Walks the response, header, result and eDesc, and any null leaves the message
                // null. For example, with eDesc "Added" and aDesc present, the message is
                // localized("Added", aDesc).
                String str = null;
                if (addBeneficiaryMerchantResponse != null) {
                    AddBeneficiaryMerchantResponse.A2AResponse.Header responseHeader = addBeneficiaryMerchantResponse.getHeader();
                    if (responseHeader != null) {
                        Result result = responseHeader.getResult();
                        if (result != null) {
                            String str2 = result.eDesc;
                            if (str2 != null) {
                                str = app.util.ViewUtils.localized(str2, result.aDesc);
                            }
                        }
                    }
                }
                baseFragment.showSuccessResponse(navigationClickListener, str);
            } else if (result22 instanceof ApiResults.Result.Failure) {
                // Kind 1 separates the error action from the kind 0 action built for success.
                this.fragment.mapPayError(new MerchantNavigationClickListener(1, this), ((ApiResults.Result.Failure) result22).throwable);
            }
        }
    }
}
