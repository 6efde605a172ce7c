/*
 * Lets a Kotlin function be used where RxJava expects a SingleTransformer, for example with
 * Single.compose. apply hands the upstream Single to the function and casts what it returns to
 * SingleSource.
 */
package app.network.mapping2;

/* Adapts a Kotlin function to the stream transformer interface. */
public final class LoginCallAdapter implements io.reactivex.SingleTransformer {

    public final kotlin.jvm.functions.Function1 function;

    public LoginCallAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final io.reactivex.SingleSource apply(io.reactivex.Single observable) {
        if (observable != null) {
            return (io.reactivex.SingleSource) this.function.invoke(observable);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
