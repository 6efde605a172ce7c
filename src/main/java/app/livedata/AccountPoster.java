/*
 * Takes each merchant sign-in result emitted by an RxJava stream and posts it to the merchant
 * login view model's loginResult LiveData.
 */
package app.livedata;

import app.login.mapper.MerchantSignInResults;

public final class AccountPoster<T> implements io.reactivex.functions.Consumer {
    public final MerchantLoginViewModel source;

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the stream emits any other type.
        MerchantSignInResults.MerchantSignInResult merchantSignInResult = (MerchantSignInResults.MerchantSignInResult) o;
        // postValue may be called off the main thread; if several posts land before the main
        // thread runs, observers see only the last one.
        this.source.loginResult.postValue(merchantSignInResult);
    }

    public AccountPoster(MerchantLoginViewModel merchantLoginViewModel) {
        this.source = merchantLoginViewModel;
    }
}
