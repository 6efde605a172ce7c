/*
 * Wraps a stream error in a MerchantResult Failure so it reaches downstream as a value; it holds
 * no state, so its one static instance is shared.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper6<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ErrorMapper6 instance = new ErrorMapper6();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new MerchantTransferResults.MerchantResult.Failure(error);
    }
}
