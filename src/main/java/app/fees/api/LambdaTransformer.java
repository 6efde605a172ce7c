/*
 * Adapts a Kotlin one-argument function into an RxJava SingleTransformer, so that logic written as
 * a Single-to-SingleSource function can be given to Single.compose.
 */
package app.fees.api;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaTransformer implements SingleTransformer {
    public final Function1 function;

    @Override
    public final SingleSource apply(Single upstream) {
        // The function's result is cast to SingleSource without a check, so it must return one; a
        // null upstream goes to the Kotlin parameter check instead.
        if (upstream != null) {
            return (SingleSource) this.function.invoke(upstream);
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }

    public LambdaTransformer(Function1 function1) {
        this.function = function1;
    }
}
