package app.network.rx;

import kotlin.jvm.functions.Function1;

import t2.a.h;
import t2.a.j;
import t2.a.k;

/**
 * Passes upstream to the wrapped function and casts the result to j.
 */
public final class FunctionSubscribeAdapter implements k {
    public final Function1 function;

    @Override
    public final j a(h upstream) {
        // Unchecked cast. Any other return type throws ClassCastException.
        return (j) function.invoke(upstream);
    }

    public FunctionSubscribeAdapter(Function1 function) {
        this.function = function;
    }
}
