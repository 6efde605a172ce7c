/*
 * Exposes a stored Kotlin Function1 as a SingleTransformer, applying it to each upstream Single
 * handed to apply and casting the result to SingleSource.
 */
package app.billing.state;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FlowableTransformer implements SingleTransformer {
    public final Function1 function;

    public FlowableTransformer(Function1 function1) {
        // The function is fixed here and reused for every apply call.
        this.function = function1;
    }

    @Override
    public final SingleSource apply(Single observable) {
        if (observable != null) {
            return (SingleSource)this.function.invoke(observable);
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
