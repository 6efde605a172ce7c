package app.result2;

import b3.x;

import a2a.person2person.model.ExpiryAfterResponse;

import v2.i.b.g;

/**
 * Maps b to a Success outcome. The cast to ExpiryAfterResponse runs before the null check, so a
 * wrong type fails with ClassCastException. A null b ends in a throw.
 */
public final class SummaryBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final SummaryBodyMapper INSTANCE;

    static {
        INSTANCE = new SummaryBodyMapper();
    }

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        if (it == null) {
            g.a("it");
            throw null;
        } else {
            ExpiryAfterResponse body = (ExpiryAfterResponse) it.b;
            if (body != null) {
                g.a(body, "it.body()!!");
                return new OperationResult.Outcome.Success(body);
            } else {
                g.b();
                throw null;
            }
        }
    }
}
