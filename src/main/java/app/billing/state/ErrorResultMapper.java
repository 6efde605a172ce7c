package app.billing.state;

import t2.a.n.c;
import v2.i.b.g;

/**
 * Any non-null Throwable becomes a Failure; null ends in an exception.
 */
public final class ErrorResultMapper<T, R> implements c {
    public static final ErrorResultMapper INSTANCE = new ErrorResultMapper();

    @Override
    public final Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new BillStates.Outcome.Failure(th);
        }
        g.a("it");
        throw null;
    }
}
