/*
 * Forwards each UploadOutcome emitted by an Rx stream into the account view model's result
 * LiveData. postValue lets the stream emit on a background thread.
 */
package app.account.viewmodel;

import app.profile.remote.UploadOutcomes;

public final class ActionResultObserver<T> implements io.reactivex.functions.Consumer {
    public final AccountViewModel viewModel;

    public ActionResultObserver(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public void accept(Object result) {
        // Any other object type makes this cast throw ClassCastException.
        UploadOutcomes.UploadOutcome it = (UploadOutcomes.UploadOutcome) result;
        this.viewModel.getAccountResult().postValue(it);
    }
}
