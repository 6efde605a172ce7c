package app.profile.remote;

import t2.a.h;
import t2.a.j;
import t2.a.k;
import v2.i.a.l;
import v2.i.b.g;

public final class FunctionTransformer4 implements k {

    public final l function;

    @Override
    public final j a(h observable) {
        if (observable == null) {
            g.a("p0");
            throw null;
        }
        // The result is cast to j. A null function fails only here, with NullPointerException.
        return (j)function.invoke(observable);
    }

    public FunctionTransformer4(l function) {
        this.function = function;
    }
}
