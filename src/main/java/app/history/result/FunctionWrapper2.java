/*
 * Makes a Kotlin function usable as an RxJava SingleTransformer; apply forwards the upstream
 * Single to it and casts the returned object to SingleSource.
 */
package app.history.result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionWrapper2 implements SingleTransformer {
    public final Function1 function;

    @Override
    public final SingleSource apply(Single source) {
        if (source == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        }
        // A return value that is not a SingleSource throws ClassCastException at this cast.
        return (SingleSource) this.function.invoke(source);
    }

    public FunctionWrapper2(Function1 function) {
        this.function = function;
    }
}
