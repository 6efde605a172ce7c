/*
 * Turns a Kotlin Function1 into an RxJava SingleTransformer. apply feeds the upstream Single to
 * the function and casts its result to SingleSource; a null Single throws a NullPointerException
 * naming "p0".
 */
package app.network.mapper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeWrapper implements SingleTransformer {
    public final Function1 function;

    @Override
    public final SingleSource apply(Single observable) {
        if (observable != null) {
            return (SingleSource) this.function.invoke(observable);
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }

    public SubscribeWrapper(Function1 function) {
        this.function = function;
    }
}
