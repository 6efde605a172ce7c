package app.payment.mapping;

import v2.i.b.g;

/**
 * Wraps any non-null Throwable in an ErrorMsgState Failure. A null argument ends in throw null.
 */
public final class PaymentErrorMapper<T, R> implements t2.a.n.c {
    public static final PaymentErrorMapper INSTANCE = new PaymentErrorMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new ErrorMsgState.State.Failure(th);
        }
        g.a("it");
        throw null;
    }
}
