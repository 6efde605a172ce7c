package app.requestmoney.navigation;

import androidx.lifecycle.Observer;

import app.common.live.FeatureFlags;
import app.common.response.ApiResponse;
import app.requestmoney.state.RequestMoneyResults;
import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ConfirmationClickListener;

public final class ConfirmationStateObserver<T> implements Observer<RequestMoneyResults.SendState> {
    public final RequestMoneyConfirmationFragment fragment;

    @Override
    public void onChanged(RequestMoneyResults.SendState state) {
        // Progress shows only for Loading; every other state hides it.
        fragment.showProgress(Intrinsics.areEqual(state, RequestMoneyResults.SendState.Loading.INSTANCE));
        if (state instanceof RequestMoneyResults.SendState.Success) {
            // The static flag is set on every successful send, before the success dialog appears,
            // and nothing here resets it.
            FeatureFlags.isCollxError = true;
            AbstractBaseFragment baseFragment = fragment;
            // Listener argument 0 is used for success and 1 for failure, as in the Failure branch.
            ConfirmationClickListener listener = new ConfirmationClickListener(0, this);
            ApiResponse.Envelope envelope = ((RequestMoneyResults.SendState.Success) state).response.data;
            String description = null;
            // The description is null unless envelope, header, result and eDesc are all present.
            if (envelope != null) {
                ApiResponse.Envelope.Header header = envelope.header;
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
        } else if (state instanceof RequestMoneyResults.SendState.Failure) {
            fragment.mapPayError(new ConfirmationClickListener(1, this), ((RequestMoneyResults.SendState.Failure) state).throwable);
        }
    }

    public ConfirmationStateObserver(RequestMoneyConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
