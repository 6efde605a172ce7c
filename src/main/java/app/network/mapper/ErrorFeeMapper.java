package app.network.mapper;

import t2.a.n.c;
import v2.i.b.g;

/**
 * Turns a stream error into a ProcessResults failure value.
 */
public final class ErrorFeeMapper<T, R> implements c {
    public static final ErrorFeeMapper INSTANCE = new ErrorFeeMapper();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error != null) {
            return new ProcessResults.Result.Failure(error);
        }
        // A null throwable is rejected instead of being wrapped.
        g.a("it");
        throw null;
    }
}
