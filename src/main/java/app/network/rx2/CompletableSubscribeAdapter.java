package app.network.rx2;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.l;
import v2.i.b.g;

public final class CompletableSubscribeAdapter implements k {
    public final l function;

    public CompletableSubscribeAdapter(l function1) {
        this.function = function1;
    }

    // Delegates to the wrapped function
    @Override
    public final j a(h observable) {
        if (observable != null) {
            return (j) this.function.invoke(observable);
        }
        g.a("p0");
        throw null;
    }
}
