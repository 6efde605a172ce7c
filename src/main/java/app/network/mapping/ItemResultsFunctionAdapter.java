/*
 * Exposes a Kotlin Function1 as an RxJava SingleTransformer by invoking it on the upstream Single
 * and casting the returned value to SingleSource.
 */
package app.network.mapping;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ItemResultsFunctionAdapter implements SingleTransformer {
    public final Function1 function;

    @Override
    public final SingleSource apply(Single upstream) {
        return (SingleSource) function.invoke(upstream);
    }

    public ItemResultsFunctionAdapter(Function1 function) {
        this.function = function;
    }
}
