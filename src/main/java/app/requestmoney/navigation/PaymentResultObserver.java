package app.requestmoney.navigation;

import androidx.lifecycle.Observer;

import app.requestpayment.model.confirm.ConfirmResponse;
import app.requestpayment.state.PaymentResults;
import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentResultClickListener;

public final class PaymentResultObserver<T> implements Observer<PaymentResults.ConfirmState> {
    public final RequestMoneyConfirmationFragment fragment;

    @Override
    public void onChanged(PaymentResults.ConfirmState state) {
        // Progress shows only for Loading; any other state hides it before the result is handled.
        fragment.showProgress(Intrinsics.areEqual(state, PaymentResults.ConfirmState.Loading.INSTANCE));
        if (state instanceof PaymentResults.ConfirmState.Success) {
            AbstractBaseFragment baseFragment = fragment;
            // Listener argument 0 is used for success and 1 for failure, matching the Failure
            // branch below.
            PaymentResultClickListener listener = new PaymentResultClickListener(0, this);
            ConfirmResponse response = ((PaymentResults.ConfirmState.Success) state).response.data;
            String description = null;
            // The description stays null unless response, header, result and eDesc are all
            // non-null; aDesc is passed only alongside a present eDesc.
            if (response != null) {
                ConfirmResponse.Header header = response.header;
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
        } else if (state instanceof PaymentResults.ConfirmState.Failure) {
            // Other states only change the progress indicator and show nothing else.
            fragment.mapPayError(new PaymentResultClickListener(1, this), ((PaymentResults.ConfirmState.Failure) state).throwable);
        }
    }

    public PaymentResultObserver(RequestMoneyConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
