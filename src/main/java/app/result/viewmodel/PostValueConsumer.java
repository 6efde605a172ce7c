package app.result.viewmodel;

import app.network.result2.ResultWrapper;
import io.reactivex.functions.Consumer;

public final class PostValueConsumer<T> implements Consumer {

    public final ResultViewModel viewModel;

    @Override
    public void accept(Object object) {
        // Anything other than a ResultWrapper.Result2 throws ClassCastException before the value is
        // posted.
        ResultWrapper.Result2 it = (ResultWrapper.Result2) object;
        viewModel.results.postValue(it);

    }

    public PostValueConsumer(ResultViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
