/*
 * Lets a Kotlin one-argument function serve as an RxJava SingleTransformer. apply calls the
 * function with the incoming Single and casts its result to SingleSource.
 */
package app.cashout.result;

import kotlin.jvm.functions.Function1;

public final class SummaryTransformer implements io.reactivex.SingleTransformer {
    public final Function1 transform;

    public SummaryTransformer(Function1 function1) {
        this.transform = function1;
    }

    @Override
    public final io.reactivex.SingleSource apply(io.reactivex.Single stream) {
        Function1 function1 = this.transform;
        return (io.reactivex.SingleSource) function1.invoke(stream);
    }
}
