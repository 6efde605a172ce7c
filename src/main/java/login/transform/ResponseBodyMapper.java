package login.transform;

import auth.secondfactor.SecondFactorAuthenticationCustomerResponse;

import b3.x;

/** Wraps the body of a customer second factor response in a success state. */
public final class ResponseBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        Object body = it.b;
        // A null value raises NullPointerException, so a success state never wraps a missing
        // customer response.
        if (body != null) {
            return new CustomerAuthRepository.AuthState.Success((SecondFactorAuthenticationCustomerResponse) body);
        }
        throw new NullPointerException();
    }
}
