/*
 * Wraps an error Throwable in a Results.Result2.Failure, so a reactive chain can emit the failure
 * as an ordinary item. INSTANCE is one shared, stateless mapper.
 */
package app.api.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // A null Throwable throws before this point, so every Failure built here holds a real
        // error.
        return new Results.Result2.Failure(it);
    }
}
