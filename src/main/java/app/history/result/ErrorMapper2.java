package app.history.result;

import v2.i.b.g;

/**
 * Turns every non-null Throwable into DetailFailure; null input throws.
 */
public final class ErrorMapper2<T, R> implements t2.a.n.c {
    public static final ErrorMapper2 instance = new ErrorMapper2();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            g.a("it");
            throw null;
        }
        return new TransactionHistoryResults.DetailResult.DetailFailure(error);
    }
}
