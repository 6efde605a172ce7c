package app.notification.mapping;

import v2.i.b.g;

/**
 * Wraps any non-null Throwable in a GetNotificationResult Failure. A null argument ends in throw
 * null.
 */
public final class GetNotificationErrorMapper<T, R> implements t2.a.n.c {
    public static final GetNotificationErrorMapper INSTANCE = new GetNotificationErrorMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new GetNotificationResult.State.Failure(th);
        }
        g.a("it");
        throw null;
    }
}
