package app.pending.mapping;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.Function1;

import v2.i.b.Intrinsics;

public final class TransformerAdapter implements k {
    public final Function1 function;

    public TransformerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final j a(h p0) {
        if (p0 != null) {
            return (j) this.function.invoke(p0);
        }
        Intrinsics.a("p0");
        throw null;
    }
}
