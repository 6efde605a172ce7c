package e.a.a.a0.result;

import app.agent.request.GetAgentListResponse;

import retrofit2.Response;

/** Wraps the body of an agent list response in a success result. */
public final class ResponseBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        Object body = it.body();
        // A null value raises NullPointerException rather than giving a success with no agent
        // list.
        if (body != null) {
            return new Outcomes.AgentResult.Success((GetAgentListResponse) body);
        }
        throw new NullPointerException();
    }
}
