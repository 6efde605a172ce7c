package app.network.mapping2;

/* Adapts a Kotlin function to the stream transformer interface. */
public final class VerifyCallAdapter implements t2.a.k {

    public final v2.i.a.l function;

    public VerifyCallAdapter(v2.i.a.l function) {
        this.function = function;
    }

    @Override
    public final t2.a.j a(t2.a.h observable) {
        // A null observable throws before the function runs; the function's return is cast
        // unchecked.
        if (observable != null) {
            return (t2.a.j) this.function.invoke(observable);
        }
        v2.i.b.g.a("p0");
        throw null;
    }
}
