/*
 * Wraps a stream error in a HistoryFailure value so failure can be handled like any other result;
 * it keeps no state, so the static instance is shared.
 */
package app.history.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper3<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper3 instance = new ErrorMapper3();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new TransactionHistoryResults.HistoryResult.HistoryFailure(error);
    }
}
