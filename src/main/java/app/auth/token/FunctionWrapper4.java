package app.auth.token;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.l;
import v2.i.b.g;

public final class FunctionWrapper4 implements k {
    public final l function;

    @Override
    public final j a(h source) {
        if (source == null) {
            g.a("p0");
            throw null;
        }
        // A result that is not a j makes this cast throw.
        return (j) this.function.invoke(source);
    }

    public FunctionWrapper4(l function) {
        this.function = function;
    }
}
