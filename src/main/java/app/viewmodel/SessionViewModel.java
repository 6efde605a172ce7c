/*
 * Holds a Results repository, a one-shot state event of Results.Result2 and a CompositeDisposable
 * that is cleared when the ViewModel is destroyed.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.api.result.Results;
import app.common.live.SingleLiveEvent;

public final class SessionViewModel extends ViewModel {

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final Results repository = new Results();
    public SingleLiveEvent<Results.Result2> state = new SingleLiveEvent<Results.Result2>();

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every subscription added so far but leaves the container usable, unlike
        // dispose.
        disposables.clear();
    }
}
