/*
 * Wraps a Kotlin Function1 as a SingleTransformer, so RxJava can apply that function to an
 * upstream Single.
 */
package app.net.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransformWrapperV implements SingleTransformer {
    public final Function1 function;

    public TransformWrapperV(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final SingleSource apply(Single upstream) {
        if (upstream != null) {
            // The function's output is cast to SingleSource; a different type ends in
            // ClassCastException, and null upstream fails earlier.
            return (SingleSource) this.function.invoke(upstream);
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
