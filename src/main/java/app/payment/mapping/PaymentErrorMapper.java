/*
 * Wraps a Throwable in ErrorMsgState.State.Failure, as an RxJava Function shared through the
 * stateless INSTANCE.
 */
package app.payment.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final PaymentErrorMapper INSTANCE = new PaymentErrorMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new ErrorMsgState.State.Failure(th);
        }
        // A null Throwable lands here; checkNotNullParameter receives null and throws, so throw
        // null never runs.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
