package app.result2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps any non-null Throwable in an ApiResults.DetailState.Failure through the shared INSTANCE
 * RxJava Function; a null argument throws.
 */
public final class DetailErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final DetailErrorMapper INSTANCE;

    static {
        INSTANCE = new DetailErrorMapper();
    }

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it != null) {
            return new ApiResults.DetailState.Failure(it);
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
