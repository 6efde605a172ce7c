package app.mimevo.rx;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.Function1;
import v2.i.b.Intrinsics;

/**
 * Rejects a null upstream, then delegates to operation; a result that is not a j throws
 * ClassCastException.
 */
public final class ObservableOperatorTwo implements k {
    public final Function1 operation;

    @Override
    public final j a(h upstream) {
        if (upstream == null) {
            Intrinsics.a("p0");
            throw null;
        }
        return (j) this.operation.invoke(upstream);
    }

    public ObservableOperatorTwo(Function1 function1) {
        this.operation = function1;
    }
}
