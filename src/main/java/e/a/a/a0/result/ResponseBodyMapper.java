package e.a.a.a0.result;

import app.agent.request.GetAgentListResponse;

import b3.x;

/** Wraps the body of an agent list response in a success result. */
public final class ResponseBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        Object body = it.b;
        // A null value raises NullPointerException rather than giving a success with no agent
        // list.
        if (body != null) {
            return new AgentsRepository.AgentResult.Success((GetAgentListResponse) body);
        }
        throw new NullPointerException();
    }
}
