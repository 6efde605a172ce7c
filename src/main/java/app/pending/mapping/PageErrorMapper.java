package app.pending.mapping;

import app.pending.mapping.RequestResult.PageState.PageError;

import t2.a.n.c;

import v2.i.b.Intrinsics;

/**
 * Behaves like ErrorMapper. A non-null Throwable becomes PageError, and a null one ends in throw
 * null.
 */
public final class PageErrorMapper<T, R> implements c {
    public static final PageErrorMapper INSTANCE = new PageErrorMapper<>();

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
