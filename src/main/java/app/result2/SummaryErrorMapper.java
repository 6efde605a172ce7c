package app.result2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps any non-null Throwable in an OperationResult.Result2.Failure through the shared INSTANCE
 * RxJava Function; a null argument throws.
 */
public final class SummaryErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final SummaryErrorMapper INSTANCE;

    static {
        INSTANCE = new SummaryErrorMapper();
    }

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            return new OperationResult.Result2.Failure(it);
        }
    }
}
