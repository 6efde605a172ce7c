package e.a.a.a0.result;

import app.agent.request.GetMerchantListResponse;

import retrofit2.Response;

/** Wraps the body of a merchant list response in a success result. */
public final class ResponseBodyMapper3<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseBodyMapper3 INSTANCE = new ResponseBodyMapper3<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        Object body = it.body();
        // A null value raises NullPointerException rather than giving a success with no merchant
        // list.
        if (body != null) {
            return new Outcomes.BranchResult.Success((GetMerchantListResponse) body);
        }
        throw new NullPointerException();
    }
}
