package app.notification.mapping;

/**
 * Delegates to the wrapped function. A result that is not a t2.a.j fails the cast with
 * ClassCastException.
 */
public final class NotificationOnSubscribe implements t2.a.k {
    public final v2.i.a.l function;

    public NotificationOnSubscribe(v2.i.a.l function) {
        this.function = function;
    }

    @Override // t2.a.k
    public final t2.a.j a(t2.a.h observable) {
        // A null observable never reaches the function, and throw null follows.
        if (observable != null) {
            return (t2.a.j) this.function.invoke(observable);
        }
        v2.i.b.g.a("p0");
        throw null;
    }
}
