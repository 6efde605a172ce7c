package app.notification.mapping;

/**
 * Behaves like NotificationOnSubscribe: the wrapped function runs, and its result is cast to
 * t2.a.j.
 */
public final class NotificationOnSubscribeAlt implements t2.a.k {
    public final v2.i.a.l function;

    public NotificationOnSubscribeAlt(v2.i.a.l function) {
        this.function = function;
    }

    @Override // t2.a.k
    public final t2.a.j a(t2.a.h observable) {
        // The function only runs for a non-null observable.
        if (observable != null) {
            return (t2.a.j) this.function.invoke(observable);
        }
        v2.i.b.g.a("p0");
        throw null;
    }
}
