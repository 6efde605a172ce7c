package app.history.ui;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestTransactionDetailsFragment;

import app.history.mapper.HistoryResult;
import app.model.header.ResponseWrapper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RetryCallback;

/**
 * This class observes the changes in the {@link HistoryResult} and reports UI state changes.
 */
public final class ResponseObserver <T> implements Observer {
    public final RequestTransactionDetailsFragment fragment;

    public void onChanged( Object t) {
        HistoryResult historyResult = (HistoryResult)t;
        // Progress is shown only for Loading; every other result hides it.
        this.fragment.showProgress(Intrinsics.areEqual(historyResult, HistoryResult.Loading.INSTANCE));
        if (historyResult instanceof HistoryResult.Success) {
            AbstractBaseFragment baseFragment = this.fragment;
            RetryCallback retry = new RetryCallback(0, this);
            ResponseWrapper.Response response = ((HistoryResult.Success)historyResult).response.data;
            // The message stays null unless the response, header, result and description are all
            // present. In that case showSuccessResponse still runs, with a null message.
            String message = null;
            if (response != null) {
                ResponseWrapper.Response.Header header = response.header;
                if (header != null) {
                    Result result = header.result;
                    if (result != null) {
                        String description = result.description;
                        if (description != null) {
                            // The text shown combines the server description with the result code.
                            message = ViewUtils.formatMessage(description, result.code);
                        }
                    }
                }
            }
            baseFragment.showSuccessResponse(retry, message);
        } else if (historyResult instanceof HistoryResult.Failure) {
            // A failure passes its throwable to mapPayError along with a retry callback built from
            // this observer.
            this.fragment.mapPayError(new RetryCallback(1, this), ((HistoryResult.Failure)historyResult).throwable);
        }

    }

    public ResponseObserver(RequestTransactionDetailsFragment fragment) {
         this.fragment= fragment;
    }
}
