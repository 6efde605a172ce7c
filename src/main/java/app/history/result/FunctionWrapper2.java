package app.history.result;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.l;
import v2.i.b.g;

public final class FunctionWrapper2 implements k {
    public final l function;

    @Override
    public final j a(h source) {
        if (source == null) {
            g.a("p0");
            throw null;
        }
        // The function's result must be a j, or this cast throws ClassCastException.
        return (j) this.function.invoke(source);
    }

    public FunctionWrapper2(l function) {
        this.function = function;
    }
}
