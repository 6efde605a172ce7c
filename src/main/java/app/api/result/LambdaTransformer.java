/*
 * Adapts a Kotlin Function1 into an RxJava SingleTransformer, so a lambda that takes a Single and
 * returns a SingleSource can be passed to Single.compose.
 */
package app.api.result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaTransformer implements SingleTransformer {

    /**
     * It is invoked once for each apply call. Its return value is cast to SingleSource, so any
     * other return type throws ClassCastException.
     */
    public final Function1 function;

    public LambdaTransformer(Function1 function) {
        this.function = function;
    }

    @Override
    public final SingleSource apply(Single p0) {
        // A null p0 never reaches function: Intrinsics.checkNotNullParameter throws a
        // NullPointerException.
        if (p0 == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        }
        return (SingleSource) function.invoke(p0);
    }
}
