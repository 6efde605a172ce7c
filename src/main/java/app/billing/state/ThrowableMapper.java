/*
 * Stateless RxJava Function, used through INSTANCE, that wraps a non-null Throwable in
 * RegBillingStates.Outcome.Failure; null throws from checkNotNullParameter.
 */
package app.billing.state;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowableMapper<T, R> implements Function {
    public static final ThrowableMapper INSTANCE = new ThrowableMapper();

    @Override
    public final Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new RegBillingStates.Outcome.Failure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
