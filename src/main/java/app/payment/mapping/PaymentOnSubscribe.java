package app.payment.mapping;

/**
 * Delegates to the wrapped function and casts the result to io.reactivex.SingleSource. A null observable ends in
 * throw null.
 */
public final class PaymentOnSubscribe implements io.reactivex.SingleTransformer {
    public final kotlin.jvm.functions.Function1 function;

    public PaymentOnSubscribe(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.SingleTransformer
    public final io.reactivex.SingleSource apply(io.reactivex.Single observable) {
        if (observable != null) {
            return (io.reactivex.SingleSource) this.function.invoke(observable);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
