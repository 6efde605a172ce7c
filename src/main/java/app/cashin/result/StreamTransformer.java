/*
 * Adapts a Kotlin one-argument function into an RxJava SingleTransformer, so a Single can be
 * passed through it with compose. apply hands the stream to the function and casts the result to
 * SingleSource.
 */
package app.cashin.result;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class StreamTransformer implements SingleTransformer {
    public final Function1 transform;

    public StreamTransformer(Function1 function1) {
        this.transform = function1;
    }

    @Override
    public final SingleSource apply(Single stream) {
        Function1 function1 = this.transform;
        return (SingleSource) function1.invoke(stream);
    }
}
