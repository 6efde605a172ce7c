/*
 * Consumer that forwards each emitted ApiResult result into the view model's results event.
 */
package app.client.core.features.terms.viewmodel;

import app.network.result3.ApiResult;

public final class ViewModelObserver<T> implements io.reactivex.functions.Consumer {
    public final StateViewModel viewModel;

    public ViewModelObserver(StateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Unchecked cast, so an emission that is not a Result throws ClassCastException.
        ApiResult.Result termsResult = (ApiResult.Result) o;
        this.viewModel.results.postValue(termsResult);
    }
}
