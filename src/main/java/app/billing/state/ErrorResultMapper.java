/*
 * Stateless RxJava Function, shared as INSTANCE, that wraps a non-null Throwable in
 * BillStates.Outcome.Failure; a null argument throws from checkNotNullParameter.
 */
package app.billing.state;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultMapper<T, R> implements Function {
    public static final ErrorResultMapper INSTANCE = new ErrorResultMapper();

    @Override
    public final Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new BillStates.Outcome.Failure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
