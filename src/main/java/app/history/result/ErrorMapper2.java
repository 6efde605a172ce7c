/*
 * Wraps a stream error in a DetailFailure value so it can flow on as a result; stateless, so the
 * static instance serves every caller.
 */
package app.history.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper2<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper2 instance = new ErrorMapper2();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new TransactionHistoryResults.DetailResult.DetailFailure(error);
    }
}
