package app.fees.api;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.Function1;
import v2.i.b.Intrinsics;

/**
 * Passes a non-null upstream to function and casts the result to j. A null upstream ends in throw
 * null.
 */
public final class LambdaTransformer implements k {
    public final Function1 function;

    @Override
    public final j a(h upstream) {
        if (upstream != null) {
            return (j) this.function.invoke(upstream);
        }
        Intrinsics.a("p0");
        throw null;
    }

    public LambdaTransformer(Function1 function1) {
        this.function = function1;
    }
}
