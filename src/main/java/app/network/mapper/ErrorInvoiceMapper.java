package app.network.mapper;

import t2.a.n.c;
import v2.i.b.g;

/**
 * Turns a stream error into a TransferResults failure value.
 */
public final class ErrorInvoiceMapper<T, R> implements c {
    public static final ErrorInvoiceMapper INSTANCE = new ErrorInvoiceMapper();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error != null) {
            return new TransferResults.Result.Failure(error);
        }
        // A null throwable is rejected instead of being wrapped.
        g.a("it");
        throw null;
    }
}
