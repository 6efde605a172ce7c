package app.client.core.features.privacy.viewmodel;

import androidx.lifecycle.ViewModel;

import auth.result.AuthResult;
import app.common.live.SingleLiveEvent;

/**
 * Holds the subscriptions, an AuthResult instance and a single-fire event of outcomes; clearing
 * the view model drops the subscriptions.
 */
public final class StateViewModel extends ViewModel {
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final AuthResult repository = new AuthResult();
    public SingleLiveEvent<AuthResult.Outcome> results = new SingleLiveEvent<>(null);

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes the current subscriptions but leaves the container usable, unlike
        // dispose.
        this.disposables.clear();
    }
}
