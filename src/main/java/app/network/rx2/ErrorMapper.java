/*
 * Stateless RxJava Function, shared through INSTANCE, that wraps a non-null Throwable in a
 * RegisterResponseResult Failure; a null input makes the Kotlin null check throw.
 */
package app.network.rx2;

import app.network.rx2.RegisterResponseTypes.RegisterResponseResult.Failure;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements Function<T, R> {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new Failure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
