/*
 * Wraps a Throwable in ReportState.State.Failure, as an RxJava Function shared through the
 * stateless INSTANCE.
 */
package app.payment.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDetailsErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final PaymentDetailsErrorMapper INSTANCE = new PaymentDetailsErrorMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new ReportState.State.Failure(th);
        }
        // Only a null Throwable gets here; checkNotNullParameter receives null and throws, so
        // throw null never runs.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
