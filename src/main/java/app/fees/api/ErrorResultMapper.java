/*
 * Turns a Throwable into a State.Failure that holds it, so a failure is passed on as a state
 * value; a null input fails the Kotlin parameter check and never returns.
 */
package app.fees.api;

import app.qr.state.State;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultMapper<T, R> implements Function {
    public static final ErrorResultMapper INSTANCE = new ErrorResultMapper<>();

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
