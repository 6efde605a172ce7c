/*
 * Wraps a Throwable in GetNotificationResult.State.Failure, as an RxJava Function shared through
 * the stateless INSTANCE.
 */
package app.notification.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class GetNotificationErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final GetNotificationErrorMapper INSTANCE = new GetNotificationErrorMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new GetNotificationResult.State.Failure(th);
        }
        // Only a null Throwable gets here; checkNotNullParameter receives null and throws, so
        // throw null never runs.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
