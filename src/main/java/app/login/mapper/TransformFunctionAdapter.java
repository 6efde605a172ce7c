/*
 * Adapts a Kotlin Function1 into an RxJava SingleTransformer for Single.compose: apply hands the
 * upstream Single to the function and casts its return to SingleSource.
 */
package app.login.mapper;

public final class TransformFunctionAdapter implements io.reactivex.SingleTransformer {
    public final kotlin.jvm.functions.Function1 function;

    @Override // io.reactivex.SingleTransformer
    public final io.reactivex.SingleSource apply(io.reactivex.Single observable) {
        if (observable != null) {
            // A function returning anything other than a SingleSource fails this cast with
            // ClassCastException.
            return (io.reactivex.SingleSource) this.function.invoke(observable);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }

    public TransformFunctionAdapter(kotlin.jvm.functions.Function1 function1) {
        this.function = function1;
    }
}
