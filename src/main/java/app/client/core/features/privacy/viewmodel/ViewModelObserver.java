/*
 * Consumer that forwards each emitted AuthResult outcome into the view model's results event.
 */
package app.client.core.features.privacy.viewmodel;

import auth.result.AuthResult;

public final class ViewModelObserver<T> implements io.reactivex.functions.Consumer {
    public final StateViewModel viewModel;

    public ViewModelObserver(StateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Unchecked cast, so an emission that is not an Outcome throws ClassCastException.
        AuthResult.Outcome outcome = (AuthResult.Outcome) o;
        this.viewModel.results.postValue(outcome);
    }
}
