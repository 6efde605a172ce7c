/*
 * Turns the detail-request state of the confirmation screen into UI. Progress shows while the
 * state is the empty-result singleton. Success shows a success dialog with the server's localized
 * message, and failure shows an error with a retry. Both outcomes use ConfirmationClickListener,
 * told apart by its first argument: 0 for success, 1 for failure.
 */
package app.requestmoney.navigation;

import androidx.lifecycle.Observer;

import app.common.live.FeatureFlags;
import app.fees.mapper.ApiResults.DetailResult;
import app.network.model.base.BaseResponse;
import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ConfirmationClickListener;

public final class ConfirmationStateObserver implements Observer<DetailResult> {
    public final RequestMoneyConfirmationFragment fragment;

    @Override
    public void onChanged(DetailResult state) {
        // A null state fails this equality check, so progress is hidden, and it matches neither
        // branch below.
        fragment.showProgress(Intrinsics.areEqual(state, DetailResult.EmptyDetailResult.INSTANCE));
        if (state instanceof DetailResult.Success) {
            // The static flag is set to true on every success and is not reset anywhere in this
            // class.
            FeatureFlags.enabled = true;
            AbstractBaseFragment baseFragment = fragment;
            ConfirmationClickListener listener = new ConfirmationClickListener(0, this);
            BaseResponse.A2AResponse envelope = ((DetailResult.Success) state).getResponse().getA2AResponse();
            String description = null;
            // The message is read only when the envelope, header, result and eDesc are all
            // non-null; otherwise description stays null and is passed on as null.
            if (envelope != null) {
                BaseResponse.A2AResponse.Header header = envelope.getHeader();
                if (header != null) {
                    Result result = header.getResult();
                    if (result != null) {
                        String eDesc = result.eDesc;
                        if (eDesc != null) {
                            // aDesc is not checked, so localized may receive null for it.
                            description = app.util.ViewUtils.localized(eDesc, result.aDesc);
                        }
                    }
                }
            }
            baseFragment.showSuccessResponse(listener, description);
        } else if (state instanceof DetailResult.Failure) {
            fragment.mapPayError(new ConfirmationClickListener(1, this), ((DetailResult.Failure) state).getThrowable());
        }
    }

    public ConfirmationStateObserver(RequestMoneyConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
