package app.requestmoney.navigation;

import androidx.lifecycle.Observer;

import app.requestpayment.model.request.RequestPaymentResponse;
import app.requestpayment.state.results.PaymentState;
import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RequestMoneyConfirmClickListener;

public final class PaymentStateObserver<T> implements Observer<PaymentState> {
    public final RequestMoneyConfirmationFragment fragment;

    @Override
    public void onChanged(PaymentState state) {
        // Progress shows only for Loading; every other state, including Success and Failure, hides
        // it.
        fragment.showProgress(Intrinsics.areEqual(state, PaymentState.Loading.INSTANCE));
        if (state instanceof PaymentState.Success) {
            AbstractBaseFragment baseFragment = fragment;
            // Listener argument 0 is used for success and 1 for failure, matching the Failure
            // branch below.
            RequestMoneyConfirmClickListener listener = new RequestMoneyConfirmClickListener(0, this);
            RequestPaymentResponse response = ((PaymentState.Success) state).response.data;
            String description = null;
            // The description stays null unless response, header, result and eDesc are all
            // present; aDesc is read only once eDesc exists.
            if (response != null) {
                RequestPaymentResponse.Header header = response.header;
                if (header != null) {
                    Result result = header.result;
                    if (result != null) {
                        String eDesc = result.eDesc;
                        if (eDesc != null) {
                            description = app.util.ViewUtils.localized(eDesc, result.aDesc);
                        }
                    }
                }
            }
            baseFragment.showSuccessResponse(listener, description);
        } else if (state instanceof PaymentState.Failure) {
            // States other than Loading, Success and Failure only update the progress indicator.
            fragment.mapPayError(new RequestMoneyConfirmClickListener(1, this), ((PaymentState.Failure) state).throwable);
        }
    }

    public PaymentStateObserver(RequestMoneyConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
