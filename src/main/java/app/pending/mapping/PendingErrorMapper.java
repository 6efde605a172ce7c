package app.pending.mapping;

import app.pending.mapping.RequestResult.PendingState.Failure;

import t2.a.n.c;

import v2.i.b.Intrinsics;

/**
 * Wraps a non-null Throwable as a Failure rather than a PageError. A null input ends in throw
 * null.
 */
public final class PendingErrorMapper<T, R> implements c {
    public static final PendingErrorMapper INSTANCE = new PendingErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new Failure(th);
        }
        Intrinsics.a("it");
        throw null;
    }
}
