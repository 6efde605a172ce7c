package app.result;

import v2.i.b.g;

/**
 * Same as ErrorMapper4: a non-null Throwable becomes PageError, null throws.
 */
public final class ErrorMapper5<T, R> implements t2.a.n.c {
    public static final ErrorMapper5 instance = new ErrorMapper5();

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
