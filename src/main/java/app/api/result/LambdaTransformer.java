package app.api.result;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.l;
import v2.i.b.g;

public final class LambdaTransformer implements k {

    public final l function;

    public LambdaTransformer(l function) {
        this.function = function;
    }

    @Override
    public final j a(h p0) {
        // A null p0 never reaches function. If g.a returns, throw null raises a
        // NullPointerException.
        if (p0 == null) {
            g.a("p0");
            throw null;
        }
        // Whatever function returns must be a j, or this cast throws ClassCastException.
        return (j) function.invoke(p0);
    }
}
