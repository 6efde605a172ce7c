package app.network.mapping;

import kotlin.jvm.functions.Function1;

import t2.a.h;
import t2.a.j;
import t2.a.k;

public final class RequestResultsFunctionAdapter implements k {
    public final Function1 function;

    @Override
    public final j a(h upstream) {
        // Result is cast to j without a check, so a different type throws ClassCastException.
        return (j) function.invoke(upstream);
    }

    public RequestResultsFunctionAdapter(Function1 function) {
        this.function = function;
    }
}
