/*
 * Turns a Throwable into GetNotificationResult.State.Failure, as an RxJava Function shared through
 * the stateless INSTANCE.
 */
package app.notification.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableMapper<T, R> implements io.reactivex.functions.Function {
    public static final ThrowableMapper INSTANCE = new ThrowableMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new GetNotificationResult.State.Failure(th);
        }
        // A null Throwable lands here; checkNotNullParameter is given null and throws, so throw
        // null never runs.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
