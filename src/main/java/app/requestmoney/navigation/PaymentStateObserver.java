/*
 * Turns a request state on the confirmation screen into UI. Progress shows while the state is the
 * Idle singleton. Success shows a success dialog with the server's localized message, and failure
 * shows an error with a retry. Both outcomes use RequestMoneyConfirmClickListener, told apart by
 * its first argument: 0 for success, 1 for failure.
 */
package app.requestmoney.navigation;

import androidx.lifecycle.Observer;

import app.network.mapping.ResultTypes.State;
import a2a.beneficiary.merchant.AddBeneficiaryResponse;
import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RequestMoneyConfirmClickListener;

public final class PaymentStateObserver implements Observer<State> {
    public final RequestMoneyConfirmationFragment fragment;

    @Override
    public void onChanged(State state) {
        // A null state fails this equality check, so progress is hidden, and it matches neither
        // branch below.
        fragment.showProgress(Intrinsics.areEqual(state, State.Idle.INSTANCE));
        if (state instanceof State.Success) {
            AbstractBaseFragment baseFragment = fragment;
            RequestMoneyConfirmClickListener listener = new RequestMoneyConfirmClickListener(0, this);
            AddBeneficiaryResponse.A2AResponse response = ((State.Success) state).response.getApiResponse();
            String description = null;
            // The message is read only when the response, header, result and eDesc are all
            // non-null; otherwise description stays null.
            if (response != null) {
                AddBeneficiaryResponse.A2AResponse.Header header = response.getHeader();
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
        } else if (state instanceof State.Failure) {
            // The retry listener is given this observer, so it can reach the same fragment.
            fragment.mapPayError(new RequestMoneyConfirmClickListener(1, this), ((State.Failure) state).throwable);
        }
    }

    public PaymentStateObserver(RequestMoneyConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
