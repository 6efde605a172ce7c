package app.client.core.features.terms.result;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.l;

/** Applies the wrapped function to the upstream observable. */
public final class LambdaTransformer implements k {
    public final l function;

    public LambdaTransformer(l function) {
        this.function = function;
    }

    @Override
    public final j a(h upstream) {
        // The function must return a j; any other result throws ClassCastException here.
        return (j) this.function.invoke(upstream);
    }
}
