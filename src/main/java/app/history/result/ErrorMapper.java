package app.history.result;

import v2.i.b.g;

/**
 * Turns every non-null Throwable into a Failure result; null input throws.
 */
public final class ErrorMapper<T, R> implements t2.a.n.c {
    public static final ErrorMapper instance = new ErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            g.a("it");
            throw null;
        }
        return new MerchantTransactionResults.MerchantResult.Failure(error);
    }
}
