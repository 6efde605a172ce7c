package app.network.mapping;

import kotlin.jvm.functions.Function1;

import t2.a.h;
import t2.a.j;
import t2.a.k;

public final class FunctionTransformerAdapter implements k {
    public final Function1 function;

    @Override
    public final j a(h upstream) {
        // Unchecked cast to j. Any other return type throws ClassCastException.
        return (j) function.invoke(upstream);
    }

    public FunctionTransformerAdapter(Function1 function) {
        this.function = function;
    }
}
