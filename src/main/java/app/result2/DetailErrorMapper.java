package app.result2;

import v2.i.b.g;

/**
 * Wraps every non-null Throwable as a detail Failure state. A null input ends in a throw.
 */
public final class DetailErrorMapper<T, R> implements t2.a.n.c {
    public static final DetailErrorMapper INSTANCE;

    static {
        INSTANCE = new DetailErrorMapper();
    }

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it != null) {
            return new ApiResults.DetailState.Failure(it);
        } else {
            g.a("it");
            throw null;
        }
    }
}
