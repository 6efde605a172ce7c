package app.account.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import t2.a.h;
import t2.a.j;
import t2.a.k;

public final class FunctionWrapper implements k {
    public final Function1 transform;

    @Override
    public final j a(h observable) {
        if (observable != null) {
            return (j) this.transform.invoke(observable);
        }
        Intrinsics.throwParameterIsNullException("p0");
        throw null;
    }

    public FunctionWrapper(Function1 function1) {
        this.transform = function1;
    }
}
