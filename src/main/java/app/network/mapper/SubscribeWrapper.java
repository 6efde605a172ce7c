package app.network.mapper;

import t2.a.h;
import t2.a.j;
import t2.a.k;
import v2.i.a.l;
import v2.i.b.g;

/**
 * Adapts a one-argument function to the interface k.
 */
public final class SubscribeWrapper implements k {
    public final l function;

    @Override
    public final j a(h observable) {
        if (observable != null) {
            // The function's result must be a j, otherwise the cast throws.
            return (j) this.function.invoke(observable);
        }
        g.a("p0");
        throw null;
    }

    public SubscribeWrapper(l function) {
        this.function = function;
    }
}
