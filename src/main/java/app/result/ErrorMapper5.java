/*
 * Turns a stream error into a PageError that carries it, letting failure pass downstream as a
 * value; the static instance is shared because it holds no state.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper5<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ErrorMapper5 instance = new ErrorMapper5();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new MerchantTransferResults.PageResult.PageError(error);
    }
}
