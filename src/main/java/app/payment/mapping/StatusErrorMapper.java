package app.payment.mapping;

import v2.i.b.g;

/**
 * Wraps any non-null Throwable in a RequestPaymentState Failure. A null argument ends in throw
 * null.
 */
public final class StatusErrorMapper<T, R> implements t2.a.n.c {
    public static final StatusErrorMapper INSTANCE = new StatusErrorMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new RequestPaymentState.State.Failure(th);
        }
        g.a("it");
        throw null;
    }
}
