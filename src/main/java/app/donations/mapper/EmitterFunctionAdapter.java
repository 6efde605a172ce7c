package app.donations.mapper;

/**
 * Adapts a function over the upstream into a stream transformer.
 */
public final class EmitterFunctionAdapter implements t2.a.k {
    public final v2.i.a.l function;

    @Override
    public final t2.a.j a(t2.a.h upstream) {
        // Applies the function afresh on every call; a result of another type fails the cast.
        return (t2.a.j) function.invoke(upstream);
    }

    public EmitterFunctionAdapter(v2.i.a.l function) {
        this.function = function;
    }
}
