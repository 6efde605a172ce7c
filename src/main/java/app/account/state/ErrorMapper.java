/*
 * Wraps each Throwable in AccountResults.AccountResult.Failure so an error can be emitted as a
 * result value; a null argument throws instead.
 */
package app.account.state;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements Function<T, R> {
    public static final ErrorMapper<Throwable, AccountResults.AccountResult> INSTANCE = new ErrorMapper<>();

    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            return new AccountResults.AccountResult.Failure(throwable);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
