/*
 * Turns an error from an RxJava stream into a Failure result, so a failed call reaches subscribers
 * as an ordinary value instead of an error.
 */
package app.pending.mapping;

import app.pending.mapping.TransactionResults.ResultBase.Failure;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements Function {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // A null throwable fails the Kotlin not-null check and never yields a result.
        if (th != null) {
            return new Failure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
