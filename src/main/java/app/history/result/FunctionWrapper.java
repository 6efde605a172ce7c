/*
 * Hands the upstream Single to the wrapped Kotlin function and casts its return value to
 * SingleSource, so any Single-to-Single function can be used as a transformer.
 */
package app.history.result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a function to the stream transformer interface.
public final class FunctionWrapper implements SingleTransformer {
    public final Function1 function;

    @Override
    public final SingleSource apply(Single source) {
        // A null source throws from the Kotlin parameter check before the function is called.
        if (source == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        }
        return (SingleSource) this.function.invoke(source);
    }

    public FunctionWrapper(Function1 function) {
        this.function = function;
    }
}
