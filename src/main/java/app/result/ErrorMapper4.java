/*
 * Wraps a stream error in a PageError value so failure can continue as an ordinary result; it
 * keeps no state, so one instance is shared.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper4<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ErrorMapper4 instance = new ErrorMapper4();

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
