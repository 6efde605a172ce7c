package app.notification.mapping;

import v2.i.b.g;

/**
 * Maps exactly like GetNotificationErrorMapper: any non-null Throwable becomes a
 * GetNotificationResult Failure.
 */
public final class ThrowableMapper<T, R> implements t2.a.n.c {
    public static final ThrowableMapper INSTANCE = new ThrowableMapper();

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
