package app.payment.mapping;

import v2.i.b.g;

/**
 * Wraps any non-null Throwable in a ReportState Failure. A null argument ends in throw null.
 */
public final class PaymentDetailsErrorMapper<T, R> implements t2.a.n.c {
    public static final PaymentDetailsErrorMapper INSTANCE = new PaymentDetailsErrorMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new ReportState.State.Failure(th);
        }
        g.a("it");
        throw null;
    }
}
