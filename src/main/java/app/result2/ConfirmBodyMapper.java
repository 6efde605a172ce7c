package app.result2;

import b3.x;

import a2a.person2person.model.Person2PersonResponse;

import v2.i.b.g;

/**
 * Casts b to Person2PersonResponse before the null check, so a wrong type throws
 * ClassCastException. A null b ends in a throw, not a Failure.
 */
public final class ConfirmBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final ConfirmBodyMapper INSTANCE;

    static {
        INSTANCE = new ConfirmBodyMapper();
    }

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        if (it == null) {
            g.a("it");
            throw null;
        } else {
            Person2PersonResponse body = (Person2PersonResponse) it.b;
            if (body != null) {
                g.a(body, "it.body()!!");
                return new ApiResults.ItemState.Success(body);
            } else {
                g.b();
                throw null;
            }
        }
    }
}
