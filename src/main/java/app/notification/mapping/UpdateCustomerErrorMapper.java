/*
 * Wraps a Throwable in UpdateNotificationResult.CustomerState.Failure, as an RxJava Function
 * shared through the stateless INSTANCE.
 */
package app.notification.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCustomerErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final UpdateCustomerErrorMapper INSTANCE = new UpdateCustomerErrorMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new UpdateNotificationResult.CustomerState.Failure(th);
        }
        // Only a null Throwable reaches this; checkNotNullParameter receives null and throws, so
        // throw null never runs.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
