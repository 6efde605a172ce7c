/*
 * Rx mapping function that turns an error into a billing data failure result, letting a stream
 * carry the failure as a value; variants 0 and 1 behave alike.
 */
package unnamed;

import app.fees.result.BillingResult;
import kotlin.jvm.internal.Intrinsics;

public final class FailureResultMapper<T, R> implements io.reactivex.functions.Function {
    public static final FailureResultMapper FIRST = new FailureResultMapper<>(0);
    public static final FailureResultMapper SECOND = new FailureResultMapper<>(1);
    // Selects which of the two mappings this instance performs.
    public final int variant;

    public FailureResultMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // A non-Throwable input fails the cast with a ClassCastException.
                Throwable th = (Throwable) obj;
                if (th != null) {
                    return new BillingResult.DataResult.Failure(th);
                }
                // A null input is stopped by Kotlin's parameter check, which throws instead of
                // returning a result.
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                Throwable th2 = (Throwable) obj;
                if (th2 != null) {
                    return new BillingResult.DataResult.Failure(th2);
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            default:
                throw null;
        }
    }
}
