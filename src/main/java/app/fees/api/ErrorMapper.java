/*
 * Wraps a Throwable in a State.Failure so an error can be handed on as a state value; a null input
 * goes to the Kotlin null check and never returns.
 */
package app.fees.api;

import app.qr.state.State;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements Function {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new State.Failure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
