package app.history.result;

import v2.i.b.g;

/**
 * Turns every non-null Throwable into HistoryFailure; null input throws.
 */
public final class ErrorMapper3<T, R> implements t2.a.n.c {
    public static final ErrorMapper3 instance = new ErrorMapper3();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            g.a("it");
            throw null;
        }
        return new TransactionHistoryResults.HistoryResult.HistoryFailure(error);
    }
}
