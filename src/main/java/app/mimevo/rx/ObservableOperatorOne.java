/*
 * Adapts a Kotlin Function1 into an RxJava SingleTransformer for use with compose: apply rejects a
 * null upstream and hands the Single to the function.
 */
package app.mimevo.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableOperatorOne implements SingleTransformer {
    public final Function1 operation;

    @Override
    public final SingleSource apply(Single upstream) {
        if (upstream == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        }
        // The cast requires the function to return a SingleSource; any other result throws
        // ClassCastException.
        return (SingleSource) this.operation.invoke(upstream);
    }

    public ObservableOperatorOne(Function1 function1) {
        this.operation = function1;
    }
}
