/*
 * Adapts a Kotlin one-argument function to RxJava's SingleTransformer, so it can be applied with
 * Single.compose.
 */
package app.result2;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Hands the upstream to the wrapped function and returns what it builds.
public final class SummarySingleAdapter implements SingleTransformer {
    public final Function1 function;

    public SummarySingleAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final SingleSource apply(Single p0) {
        if (p0 == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        }
        // The result is cast to SingleSource, so a function returning any other type fails here
        // with ClassCastException.
        return (SingleSource) this.function.invoke(p0);
    }
}
