/*
 * Turns an error from the pending-transactions request into a PendingFailure result, so the
 * failure reaches subscribers as a value rather than as a stream error.
 */
package app.pending.mapping;

import app.pending.mapping.TransactionResults.PendingResultBase.PendingFailure;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PendingErrorMapper<T, R> implements Function {
    public static final PendingErrorMapper INSTANCE = new PendingErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // A null throwable fails the Kotlin not-null check and produces no result.
        if (th != null) {
            return new PendingFailure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
