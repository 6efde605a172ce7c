package app.result2;

import v2.i.b.g;

/**
 * Wraps every non-null Throwable as an item Failure state. A null input ends in a throw.
 */
public final class StatusErrorMapper<T, R> implements t2.a.n.c {
    public static final StatusErrorMapper INSTANCE;

    static {
        INSTANCE = new StatusErrorMapper();
    }

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it != null) {
            return new ApiResults.ItemState.Failure(it);
        } else {
            g.a("it");
            throw null;
        }
    }
}
