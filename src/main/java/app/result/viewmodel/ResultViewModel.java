/*
 * Holds a ResultWrapper, a SingleLiveEvent of Result2 values that PostValueConsumer fills through
 * postValue, and a CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package app.result.viewmodel;

import androidx.lifecycle.ViewModel;

import app.common.live.SingleLiveEvent;
import app.network.result2.ResultWrapper;
import io.reactivex.disposables.CompositeDisposable;

public final class ResultViewModel extends ViewModel {

    public CompositeDisposable disposables = new CompositeDisposable();
    public final ResultWrapper repository = new ResultWrapper();
    public SingleLiveEvent<ResultWrapper.Result2> results;

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every subscription held so far and leaves the container usable for new
        // ones.
        this.disposables.clear();
    }

    public ResultViewModel() {
        super();


        this.results = new SingleLiveEvent<>();
    }
}
