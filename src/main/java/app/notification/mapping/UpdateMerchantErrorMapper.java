/*
 * Wraps a Throwable in UpdateNotificationResult.MerchantState.Failure, as an RxJava Function
 * shared through the stateless INSTANCE.
 */
package app.notification.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateMerchantErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final UpdateMerchantErrorMapper INSTANCE = new UpdateMerchantErrorMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new UpdateNotificationResult.MerchantState.Failure(th);
        }
        // Only a null Throwable reaches this; checkNotNullParameter receives null and throws, so
        // throw null never runs.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
