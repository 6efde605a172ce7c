package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.api.result.Results;
import app.common.live.SingleLiveEvent;

public final class SessionViewModel extends ViewModel {

    public final t2.a.m.a disposables = new t2.a.m.a();
    public final Results repository = new Results();
    public SingleLiveEvent<Results.State> state = new SingleLiveEvent<Results.State>(null, 1);

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.a();
    }
}
