/*
 * Lets a Kotlin Function1 serve as an RxJava SingleTransformer: the upstream Single goes to the
 * function and its result is cast to SingleSource.
 */
package app.network.mapping;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class RequestResultsFunctionAdapter implements SingleTransformer {
    public final Function1 function;

    @Override
    public final SingleSource apply(Single upstream) {
        return (SingleSource) function.invoke(upstream);
    }

    public RequestResultsFunctionAdapter(Function1 function) {
        this.function = function;
    }
}
