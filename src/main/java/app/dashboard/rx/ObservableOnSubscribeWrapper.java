/*
 * Wraps a Kotlin one-argument function as an RxJava SingleTransformer, so Single.compose can apply
 * the function to a Single.
 */
package app.dashboard.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableOnSubscribeWrapper implements SingleTransformer {

    public final Function1 function;

    public ObservableOnSubscribeWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final SingleSource apply(Single observable) {
        if (observable != null) {
            // The function's return value is cast to SingleSource, so any other type throws
            // ClassCastException. A null input fails with a NullPointerException naming "p0".
            return (SingleSource) this.function.invoke(observable);
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
