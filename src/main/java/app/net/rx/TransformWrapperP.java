package app.net.rx;

import t2.a.h;
import t2.a.j;
import t2.a.k;
import v2.i.a.l;
import v2.i.b.g;

/**
 * Delegates to the stored function; its result is cast to j, so it must return one.
 */
public final class TransformWrapperP implements k {
    public final l function;

    public TransformWrapperP(l function1) {
        this.function = function1;
    }

    @Override
    public final j a(h upstream) {
        // A null upstream throws before the function runs.
        if (upstream != null) {
            return (j) this.function.invoke(upstream);
        }
        g.a("p0");
        throw null;
    }
}
