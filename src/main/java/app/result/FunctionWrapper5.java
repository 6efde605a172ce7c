/*
 * Adapts a Kotlin function into an RxJava SingleTransformer; apply passes the upstream Single to
 * the function and casts the function's result to SingleSource.
 */
package app.result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionWrapper5 implements SingleTransformer {
    public final Function1 function;

    @Override
    public final SingleSource apply(Single source) {
        if (source == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        }
        // A result that is not a SingleSource throws ClassCastException at this cast.
        return (SingleSource) this.function.invoke(source);
    }

    public FunctionWrapper5(Function1 function) {
        this.function = function;
    }
}
