/*
 * Posts each version result emitted by an RxJava stream into the login view model's
 * navigationEvent LiveData, which may be called from a background thread.
 */
package app.livedata;

import app.login.mapper.AuthResults;

public final class PaymentResultPoster implements io.reactivex.functions.Consumer {
    public final LoginViewModel source;

    @Override
    public void accept(Object o) {
        AuthResults.VersionResult versionResult = (AuthResults.VersionResult) o;
        // Uses postValue rather than setValue, so the value reaches observers on the main thread.
        this.source.navigationEvent.postValue(versionResult);
    }

    public PaymentResultPoster(LoginViewModel loginViewModel) {
        this.source = loginViewModel;
    }
}
