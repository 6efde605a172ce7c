package app.billing.state;

import t2.a.h;
import t2.a.j;
import t2.a.k;
import v2.i.a.l;
import v2.i.b.g;

/**
 * a hands the observable to the function and casts its result to j.
 */
public final class FlowTransformer implements k {
    public final l function;

    public FlowTransformer(l function1) {
        this.function = function1;
    }

    @Override
    public final j a(h observable) {
        // A null observable always ends in an exception instead of reaching the function.
        if (observable != null) {
            return (j)this.function.invoke(observable);
        }
        g.a("p0");
        throw null;
    }
}
