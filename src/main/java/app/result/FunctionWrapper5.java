package app.result;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.l;
import v2.i.b.g;

public final class FunctionWrapper5 implements k {
    public final l function;

    @Override
    public final j a(h source) {
        if (source == null) {
            g.a("p0");
            throw null;
        }
        // The function's result must be a j, or the cast throws.
        return (j) this.function.invoke(source);
    }

    public FunctionWrapper5(l function) {
        this.function = function;
    }
}
