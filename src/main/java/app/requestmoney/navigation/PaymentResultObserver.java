/*
 * Turns an API result on the confirmation screen into UI. Progress shows while the state is the
 * Idle singleton. Success shows a success dialog with the server's localized message, and failure
 * shows an error with a retry. Both outcomes use PaymentResultClickListener, told apart by its
 * first argument: 0 for success, 1 for failure.
 */
package app.requestmoney.navigation;

import androidx.lifecycle.Observer;

import a2a.beneficiary.merchant.AddBeneficiaryMerchantResponse;
import app.network.mapping.ApiResults;
import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentResultClickListener;

public final class PaymentResultObserver implements Observer<ApiResults.Result> {
    public final RequestMoneyConfirmationFragment fragment;

    @Override
    public void onChanged(ApiResults.Result state) {
        // A null state fails this equality check, so progress is hidden, and it matches neither
        // branch below.
        fragment.showProgress(Intrinsics.areEqual(state, ApiResults.Result.Idle.INSTANCE));
        if (state instanceof ApiResults.Result.Success) {
            AbstractBaseFragment baseFragment = fragment;
            PaymentResultClickListener listener = new PaymentResultClickListener(0, this);
            AddBeneficiaryMerchantResponse.A2AResponse response = ((ApiResults.Result.Success) state).response.getApiResponse();
            String description = null;
            // The message is read only when the response, header, result and eDesc are all
            // non-null; otherwise description stays null.
            if (response != null) {
                AddBeneficiaryMerchantResponse.A2AResponse.Header header = response.getHeader();
                if (header != null) {
                    Result result = header.getResult();
                    if (result != null) {
                        String eDesc = result.eDesc;
                        if (eDesc != null) {
                            // aDesc is passed on without a null check.
                            description = app.util.ViewUtils.localized(eDesc, result.aDesc);
                        }
                    }
                }
            }
            baseFragment.showSuccessResponse(listener, description);
        } else if (state instanceof ApiResults.Result.Failure) {
            // The failure's throwable goes to mapPayError, which shows the error together with the
            // retry listener.
            fragment.mapPayError(new PaymentResultClickListener(1, this), ((ApiResults.Result.Failure) state).throwable);
        }
    }

    public PaymentResultObserver(RequestMoneyConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
