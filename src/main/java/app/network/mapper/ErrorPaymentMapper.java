package app.network.mapper;

import t2.a.n.c;
import v2.i.b.g;

/**
 * Turns a stream error into a MerchantResults failure value.
 */
public final class ErrorPaymentMapper<T, R> implements c {
    public static final ErrorPaymentMapper INSTANCE = new ErrorPaymentMapper();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error != null) {
            return new MerchantResults.Result.Failure(error);
        }
        // A null throwable is rejected instead of being wrapped.
        g.a("it");
        throw null;
    }
}
