package app.result;

import v2.i.b.g;

/**
 * Turns every non-null Throwable into MerchantResult.Failure; null input throws.
 */
public final class ErrorMapper6<T, R> implements t2.a.n.c {
    public static final ErrorMapper6 instance = new ErrorMapper6();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            g.a("it");
            throw null;
        }
        return new MerchantTransferResults.MerchantResult.Failure(error);
    }
}
