package login.transform;

import auth.secondfactor.SecondFactorAuthenticationCustomerResponse;

import retrofit2.Response;

/** Wraps the body of a customer second factor response in a success state. */
public final class ResponseBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        Object body = it.body();
        // A null value raises NullPointerException, so a success state never wraps a missing
        // customer response.
        if (body != null) {
            return new AuthResults.AuthState.Success((SecondFactorAuthenticationCustomerResponse) body);
        }
        throw new NullPointerException();
    }
}
