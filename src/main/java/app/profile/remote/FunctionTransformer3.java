/*
 * Wraps a Kotlin one-argument function as a SingleTransformer. apply passes the incoming Single to
 * the function and returns its result as the transformed source.
 */
package app.profile.remote;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionTransformer3 implements SingleTransformer {

    public final Function1 function;

    @Override
    public final SingleSource apply(Single observable) {
        if (observable == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        }
        // The function's return value must be a SingleSource; any other value throws
        // ClassCastException at this cast.
        return (SingleSource)function.invoke(observable);
    }

    public FunctionTransformer3(Function1 function) {
        this.function = function;
    }
}
