package app.network.mapper;

import t2.a.n.c;
import v2.i.b.g;

/**
 * Turns a stream error into a CustomerResults failure value.
 */
public final class ErrorMapper<T, R> implements c {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error != null) {
            return new CustomerResults.Result.Failure(error);
        }
        // A null throwable is rejected, not wrapped.
        g.a("it");
        throw null;
    }
}
