/*
 * Turns each Throwable into AccountResults.OtherResult.Failure, the counterpart of the Success
 * that ResponseBodyMapper builds for an aliases response; a null argument throws.
 */
package app.account.state;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorWrapper<T, R> implements Function<T, R> {
    public static final ErrorWrapper<Throwable, AccountResults.OtherResult> INSTANCE = new ErrorWrapper<>();

    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            return new AccountResults.OtherResult.Failure(throwable);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
