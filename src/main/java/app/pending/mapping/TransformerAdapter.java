/*
 * Adapts a Kotlin function into an RxJava SingleTransformer, so a Single can be passed through
 * that function with compose.
 */
package app.pending.mapping;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TransformerAdapter implements SingleTransformer {
    public final Function1 function;

    public TransformerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final SingleSource apply(Single p0) {
        if (p0 != null) {
            // The function's result is cast to SingleSource; a function that returns anything else
            // fails here with a ClassCastException.
            return (SingleSource) this.function.invoke(p0);
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
