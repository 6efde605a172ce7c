package app.result2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps any non-null Throwable in an ApiResults.ListState.Failure through the shared INSTANCE
 * RxJava Function; a null argument throws instead.
 */
public final class ListErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final ListErrorMapper INSTANCE;

    static {
        INSTANCE = new ListErrorMapper();
    }

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            return new ApiResults.ListState.Failure(it);
        }
    }
}
