/*
 * Rx mapping function that wraps an error into a payment failure outcome, so a stream can emit the
 * error as a normal value; both variants do the same thing.
 */
package unnamed;

import app.billing.state.PaymentStates;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultMapper<T, R> implements io.reactivex.functions.Function {
    public static final ErrorResultMapper FIRST = new ErrorResultMapper<>(0);
    public static final ErrorResultMapper SECOND = new ErrorResultMapper<>(1);
    // Selects which of the two mappings this instance performs.
    public final int variant;

    public ErrorResultMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // The input must be a Throwable; any other type fails with a ClassCastException.
                Throwable th = (Throwable) obj;
                if (th != null) {
                    return new PaymentStates.Outcome.Failure(th);
                }
                // A null error is rejected by Kotlin's parameter check, which throws, so no
                // failure outcome is built from null.
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                Throwable th2 = (Throwable) obj;
                if (th2 != null) {
                    return new PaymentStates.Outcome.Failure(th2);
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            default:
                throw null;
        }
    }
}
