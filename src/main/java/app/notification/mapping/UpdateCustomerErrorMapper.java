package app.notification.mapping;

import v2.i.b.g;

/**
 * Wraps a non-null Throwable in an UpdateNotificationResult CustomerState Failure. A null argument
 * ends in throw null.
 */
public final class UpdateCustomerErrorMapper<T, R> implements t2.a.n.c {
    public static final UpdateCustomerErrorMapper INSTANCE = new UpdateCustomerErrorMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new UpdateNotificationResult.CustomerState.Failure(th);
        }
        g.a("it");
        throw null;
    }
}
