package app.result2;

import v2.i.b.g;

/**
 * Wraps every non-null Throwable as a Failure outcome. A null input ends in a throw.
 */
public final class SummaryErrorMapper<T, R> implements t2.a.n.c {
    public static final SummaryErrorMapper INSTANCE;

    static {
        INSTANCE = new SummaryErrorMapper();
    }

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it == null) {
            g.a("it");
            throw null;
        } else {
            return new OperationResult.Outcome.Failure(it);
        }
    }
}
