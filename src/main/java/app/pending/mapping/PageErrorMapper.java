/*
 * Wraps an error from an RxJava stream in a Failure result, so a failed page request is emitted as
 * a value rather than ending the stream with an error.
 */
package app.pending.mapping;

import app.pending.mapping.TransactionResults.ResultBase.Failure;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PageErrorMapper<T, R> implements Function {
    public static final PageErrorMapper INSTANCE = new PageErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // A null throwable fails the Kotlin not-null check instead of being wrapped.
        if (th != null) {
            return new Failure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
