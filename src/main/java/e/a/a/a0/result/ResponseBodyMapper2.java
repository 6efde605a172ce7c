package e.a.a.a0.result;

import app.agent.request.GetAtmListResponse;

import b3.x;

/** Wraps the body of an ATM list response in a success result. */
public final class ResponseBodyMapper2<T, R> implements t2.a.n.c<T, R> {
    public static final ResponseBodyMapper2 INSTANCE = new ResponseBodyMapper2<>();

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        Object body = it.b;
        // A null value raises NullPointerException rather than giving a success with no ATM list.
        if (body != null) {
            return new AgentsRepository.AtmResult.Success((GetAtmListResponse) body);
        }
        throw new NullPointerException();
    }
}
