package login.transform;

import auth.secondfactor.SecondFactorAuthenticationMerchantResponse;

import b3.x;

/** Wraps the body of a merchant second factor response in a success state. */
public final class ResponseBodyMapper2<T, R> implements t2.a.n.c<T, R> {
    public static final ResponseBodyMapper2 INSTANCE = new ResponseBodyMapper2<>();

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        Object body = it.b;
        // A null value raises NullPointerException, so a success state never wraps a missing
        // merchant response.
        if (body != null) {
            return new MerchantAuthRepository.SecondFactorState.Success((SecondFactorAuthenticationMerchantResponse) body);
        }
        throw new NullPointerException();
    }
}
