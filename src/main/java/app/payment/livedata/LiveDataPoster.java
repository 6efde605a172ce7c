/*
 * Forwards each transaction result emitted by an RxJava stream into the view model's
 * approval-result LiveData.
 */
package app.payment.livedata;

import app.pending.mapping.TransactionResults;
import io.reactivex.functions.Consumer;

public final class LiveDataPoster<T> implements Consumer<TransactionResults.ResultBase> {
    public final PendingRequestViewModel target;

    @Override
    public void accept(TransactionResults.ResultBase result) {
        // postValue can be called from a background thread; observers receive the value later on
        // the main thread.
        target.getApprovalResult().postValue(result);
    }

    public LiveDataPoster(PendingRequestViewModel viewModel) {
        target = viewModel;
    }
}
