/*
 * Wraps a Kotlin Function1 as an RxJava SingleTransformer. Each apply call forwards the upstream
 * Single to the function and casts the returned value to SingleSource. A null upstream makes the
 * Kotlin null check throw before the result is used.
 */
package app.network.rx2;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableSubscribeAdapter implements SingleTransformer {
    public final Function1 function;

    public ObservableSubscribeAdapter(Function1 function1) {
        this.function = function1;
    }

    // Delegates to the wrapped function
    @Override
    public final SingleSource apply(Single observable) {
        if (observable != null) {
            return (SingleSource) this.function.invoke(observable);
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
