package app.network.rx2;

import app.network.rx2.Failure;

import t2.a.n.c;

import v2.i.b.g;

/**
 * Turns any non-null Throwable into a Failure; null ends in a throw.
 */
public final class ErrorMapper<T, R> implements c {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new Failure(th);
        }
        g.a("it");
        throw null;
    }
}
