package app.result;

import v2.i.b.g;

/**
 * Turns every non-null Throwable into PageError; null input throws.
 */
public final class ErrorMapper4<T, R> implements t2.a.n.c {
    public static final ErrorMapper4 instance = new ErrorMapper4();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            g.a("it");
            throw null;
        }
        return new MerchantTransferResults.PageResult.PageError(error);
    }
}
