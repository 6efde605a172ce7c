/*
 * Feeds values from an RxJava stream into the session view model's state live data.
 */
package unnamed;

import app.api.result.Results.Result2;
import app.viewmodel.SessionViewModel;
import io.reactivex.functions.Consumer;

/**
 * Posts each received result to the session view model's state; {@code index} picks the variant.
 */
public final class LiveDataPostConsumer<T> implements Consumer {
    public final int index;
    /**
     * Must be a SessionViewModel, because accept casts it without checking.
     */
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (this.index) {
            case 0: {
                // postValue may be called from any thread and delivers on the main thread. If
                // several results arrive before dispatch, observers see only the last one.
                Result2 result = (Result2) value;
                ((SessionViewModel)this.target).state.postValue(result);
                return;
            }
            case 1: {
                Result2 result = (Result2) value;
                ((SessionViewModel)this.target).state.postValue(result);
                return;
            }
            default: {
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }

    public LiveDataPostConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
