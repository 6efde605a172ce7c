/*
 * Lets a Kotlin Function1 act as an RxJava SingleTransformer: the upstream Single is passed to it
 * and its result cast to SingleSource.
 */
package app.network.rx;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class FunctionSubscribeAdapter implements SingleTransformer {
    public final Function1 function;

    @Override
    public final SingleSource apply(Single upstream) {
        return (SingleSource) function.invoke(upstream);
    }

    public FunctionSubscribeAdapter(Function1 function) {
        this.function = function;
    }
}
