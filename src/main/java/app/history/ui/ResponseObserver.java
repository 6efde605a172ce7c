/*
 * The fragment's progress indicator is shown only while the result is Loading. A Success becomes a
 * success dialog through showSuccessResponse, and a Failure goes to mapPayError along with its
 * throwable. Both paths hand over a RetryCallback built around this observer, with first argument
 * 0 on success and 1 on failure.
 */
package app.history.ui;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestTransactionDetailsFragment;

import app.history.mapper.TransactionResults.HistoryResult;
import app.model.header.A2AResponseWrapper;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RetryCallback;

/**
 * This class observes the changes in the {@link HistoryResult} and reports UI state changes.
 */
public final class ResponseObserver <T> implements Observer {
    public final RequestTransactionDetailsFragment fragment;

    public void onChanged( Object t) {
        HistoryResult historyResult = (HistoryResult)t;
        this.fragment.showProgress(Intrinsics.areEqual(historyResult, HistoryResult.Loading.INSTANCE));
        if (historyResult instanceof HistoryResult.Success) {
            AbstractBaseFragment baseFragment = this.fragment;
            RetryCallback retry = new RetryCallback(0, this);
            A2AResponseWrapper.A2AResponse response = ((HistoryResult.Success)historyResult).getResponse().getA2aResponse();
            String message = null;
            // Each link of response, header, result and eDesc may be null; any null leaves message
            // null, and it is still passed on to showSuccessResponse.
            if (response != null) {
                A2AResponseWrapper.A2AResponse.Header header = response.getHeader();
                if (header != null) {
                    Result result = header.getResult();
                    if (result != null) {
                        String description = result.eDesc;
                        if (description != null) {
                            // formatMessage receives both the description and the errorCode of the
                            // same result.
                            message = ViewUtils.formatMessage(description, result.errorCode);
                        }
                    }
                }
            }
            baseFragment.showSuccessResponse(retry, message);
        } else if (historyResult instanceof HistoryResult.Failure) {
            this.fragment.mapPayError(new RetryCallback(1, this), ((HistoryResult.Failure)historyResult).getThrowable());
        }

    }

    public ResponseObserver(RequestTransactionDetailsFragment fragment) {
         this.fragment= fragment;
    }
}
