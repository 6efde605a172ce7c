package e.a.a.a0.result;

import app.agent.request.GetMerchantListResponse;

import b3.x;

/** Wraps the body of a merchant list response in a success result. */
public final class ResponseBodyMapper3<T, R> implements t2.a.n.c<T, R> {
    public static final ResponseBodyMapper3 INSTANCE = new ResponseBodyMapper3<>();

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        Object body = it.b;
        // A null value raises NullPointerException rather than giving a success with no merchant
        // list.
        if (body != null) {
            return new AgentsRepository.MerchantResult.Success((GetMerchantListResponse) body);
        }
        throw new NullPointerException();
    }
}
