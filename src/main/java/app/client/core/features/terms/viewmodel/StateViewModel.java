package app.client.core.features.terms.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.result3.ApiResult;
import app.common.live.SingleLiveEvent;

/**
 * Holds the subscriptions, an ApiResult instance and a single-fire event of results; clearing the
 * view model drops the subscriptions.
 */
public final class StateViewModel extends ViewModel {
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public ApiResult repository = new ApiResult();
    public SingleLiveEvent<ApiResult.Result> results = new SingleLiveEvent<>(null);

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes the current subscriptions but leaves the container usable, unlike
        // dispose.
        this.disposables.clear();
    }
}
