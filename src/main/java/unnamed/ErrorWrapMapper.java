/*
 * Turns an upstream Throwable into a RegBillingResult failure value, so an RxJava stream can
 * deliver the error as a normal result.
 */
package unnamed;

import app.fees.result.BillingResult.RegBillingResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an error into a failed registration result.
 */
public final class ErrorWrapMapper<T, R> implements Function {
    /**
     * Shared instances that differ only in index; cases 0 and 1 build the same Failure type.
     */
    public static final ErrorWrapMapper ZERO = new ErrorWrapMapper(0);
    public static final ErrorWrapMapper ONE = new ErrorWrapMapper(1);
    public final int index;

    @Override
    public final Object apply(Object value) {
        switch (this.index) {
            case 0: {
                Throwable error = (Throwable) value;
                // A null input throws NullPointerException from the Kotlin parameter check on "it"
                // instead of wrapping null.
                if (error == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                return new RegBillingResult.Failure(error);
            }
            case 1: {
                Throwable error = (Throwable) value;
                if (error == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                return new RegBillingResult.Failure(error);
            }
            default: {
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }

    public ErrorWrapMapper(int index) {
        this.index = index;
    }
}
