/*
 * Adapts a Kotlin function into an RxJava SingleTransformer, so a Single pipeline step can be
 * passed to compose.
 */
package login.transform;

import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.functions.Function1;

/** Applies the wrapped function to the upstream observable. */
public final class LambdaTransformer implements SingleTransformer {
    public final Function1 function;

    public LambdaTransformer(Function1 function) {
        this.function = function;
    }

    @Override
    public final SingleSource apply(io.reactivex.Single upstream) {
        // The function receives the upstream Single and must return a SingleSource, or this cast
        // throws ClassCastException.
        return (SingleSource) this.function.invoke(upstream);
    }
}
