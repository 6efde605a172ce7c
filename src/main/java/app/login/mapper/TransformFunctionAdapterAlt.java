package app.login.mapper;

/**
 * Adapts a function to this interface: the source goes to the function, and its result is cast
 * back. A null source throws.
 */
public final class TransformFunctionAdapterAlt implements t2.a.k {
    public final v2.i.a.l function;

    @Override // t2.a.k
    public final t2.a.j a(t2.a.h observable) {
        if (observable != null) {
            return (t2.a.j) this.function.invoke(observable);
        }
        v2.i.b.g.a("p0");
        throw null;
    }

    public TransformFunctionAdapterAlt(v2.i.a.l function1) {
        this.function = function1;
    }
}
