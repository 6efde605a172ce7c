package app.client.core.features.terms.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.result3.ApiResult;
import app.common.live.SingleLiveEvent;

/**
 * Android calls onCleared once, when the owner is finished for good and this view model is
 * dropped.
 */
public final class StateViewModel extends ViewModel {
    public t2.a.m.a disposables = new t2.a.m.a();
    public ApiResult repository = new ApiResult();
    public SingleLiveEvent<ApiResult.TermsResult> results = new SingleLiveEvent<>(null, 1);

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.a();
    }
}
