/*
 * Adapts a Kotlin Function1 to RxJava's SingleTransformer, so a lambda that takes a Single can be
 * passed to Single.compose.
 */
package app.account.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class FunctionWrapper implements SingleTransformer {
    public final Function1 transform;

    @Override
    public final SingleSource apply(Single observable) {
        if (observable != null) {
            // The function's result is cast without a check, so anything that is not a
            // SingleSource fails here with ClassCastException.
            return (SingleSource) this.transform.invoke(observable);
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }

    public FunctionWrapper(Function1 function1) {
        this.transform = function1;
    }
}
