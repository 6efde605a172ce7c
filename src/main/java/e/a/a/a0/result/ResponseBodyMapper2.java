package e.a.a.a0.result;

import app.agent.request.GetAtmListResponse;

import retrofit2.Response;

/** Wraps the body of an ATM list response in a success result. */
public final class ResponseBodyMapper2<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseBodyMapper2 INSTANCE = new ResponseBodyMapper2<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        Object body = it.body();
        // A null value raises NullPointerException rather than giving a success with no ATM list.
        if (body != null) {
            return new Outcomes.AtmResult.Success((GetAtmListResponse) body);
        }
        throw new NullPointerException();
    }
}
