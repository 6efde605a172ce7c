/*
 * Posts each sign-in result from an RxJava stream into the login view model's loginResult LiveData
 * through postValue, which accepts calls from any thread.
 */
package app.livedata;

import app.login.mapper.AuthResults;

public final class TransferResultPoster implements io.reactivex.functions.Consumer {
    public final LoginViewModel source;

    @Override
    public void accept(Object o) {
        AuthResults.SignInResult signInResult = (AuthResults.SignInResult) o;
        this.source.loginResult.postValue(signInResult);
    }

    public TransferResultPoster(LoginViewModel loginViewModel) {
        this.source = loginViewModel;
    }
}
