package app.result2;

import v2.i.b.g;

/**
 * Wraps every non-null Throwable as a list Failure state. A null input ends in a throw.
 */
public final class ListErrorMapper<T, R> implements t2.a.n.c {
    public static final ListErrorMapper INSTANCE;

    static {
        INSTANCE = new ListErrorMapper();
    }

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it == null) {
            g.a("it");
            throw null;
        } else {
            return new ApiResults.ListState.Failure(it);
        }
    }
}
