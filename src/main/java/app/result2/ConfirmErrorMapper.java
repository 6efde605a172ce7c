package app.result2;

import v2.i.b.g;

/**
 * Wraps every non-null Throwable as an item Failure state. A null input ends in a throw.
 */
public final class ConfirmErrorMapper<T, R> implements t2.a.n.c {
    public static final ConfirmErrorMapper INSTANCE;

    static {
        INSTANCE = new ConfirmErrorMapper();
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
