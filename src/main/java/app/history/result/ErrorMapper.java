/*
 * Turns a stream error into a FetchFailure that carries it, so failure can travel on as an
 * ordinary value; it holds no state, so one instance is shared.
 */
package app.history.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper instance = new ErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new FetchResults.FetchResult.FetchFailure(error);
    }
}
