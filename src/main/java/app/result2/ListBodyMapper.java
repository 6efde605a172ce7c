package app.result2;

import b3.x;

import a2a.person2person.model.BeneficiaryResponse;

import v2.i.b.g;

/**
 * Maps b to a list Success state. A null input or a null b ends in a throw, never in Failure.
 */
public final class ListBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final ListBodyMapper INSTANCE;

    static {
        INSTANCE = new ListBodyMapper();
    }

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        if (it != null) {
            Object body = it.b;
            if (body != null) {
                g.a(body, "it.body()!!");
                return new ApiResults.ListState.Success((BeneficiaryResponse) body);
            } else {
                g.b();
                throw null;
            }
        } else {
            g.a("it");
            throw null;
        }
    }
}
