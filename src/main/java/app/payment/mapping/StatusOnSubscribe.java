package app.payment.mapping;

/**
 * Delegates to the wrapped function and casts the result to t2.a.j. A null observable ends in
 * throw null.
 */
public final class StatusOnSubscribe implements t2.a.k {
    public final v2.i.a.l function;

    public StatusOnSubscribe(v2.i.a.l function) {
        this.function = function;
    }

    @Override // t2.a.k
    public final t2.a.j a(t2.a.h observable) {
        if (observable != null) {
            return (t2.a.j) this.function.invoke(observable);
        }
        v2.i.b.g.a("p0");
        throw null;
    }
}
