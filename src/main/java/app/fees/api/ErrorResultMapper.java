package app.fees.api;

import app.qr.state.State;

import t2.a.n.Function;

import v2.i.b.Intrinsics;

/**
 * Wraps a non-null Throwable in State.Failure. A null input ends in throw null instead.
 */
public final class ErrorResultMapper<T, R> implements Function {
    public static final ErrorResultMapper INSTANCE = new ErrorResultMapper<>();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new State.Failure(th);
        }
        Intrinsics.a("it");
        throw null;
    }
}
