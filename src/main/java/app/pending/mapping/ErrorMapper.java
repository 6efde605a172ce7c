package app.pending.mapping;

import app.pending.mapping.RequestResult.PageState.PageError;

import t2.a.n.c;

import v2.i.b.Intrinsics;

/**
 * Wraps any non-null Throwable in a PageError. A null input ends in throw null.
 */
public final class ErrorMapper<T, R> implements c {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new PageError(th);
        }
        Intrinsics.a("it");
        throw null;
    }
}
