package login.transform;

import auth.secondfactor.SecondFactorAuthenticationMerchantResponse;

import retrofit2.Response;

/** Wraps the body of a merchant second factor response in a success state. */
public final class ResponseBodyMapper2<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseBodyMapper2 INSTANCE = new ResponseBodyMapper2<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        Object body = it.body();
        // A null value raises NullPointerException, so a success state never wraps a missing
        // merchant response.
        if (body != null) {
            return new SecondFactorResults.SecondFactorState.Success((SecondFactorAuthenticationMerchantResponse) body);
        }
        throw new NullPointerException();
    }
}
