package app.result2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps any non-null Throwable in an ApiResults.ItemState.Failure through the shared INSTANCE
 * RxJava Function; a null argument throws.
 */
public final class ConfirmErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final ConfirmErrorMapper INSTANCE;

    static {
        INSTANCE = new ConfirmErrorMapper();
    }

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it != null) {
            return new ApiResults.ItemState.Failure(it);
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
