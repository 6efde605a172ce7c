package app.payment.mapping;

/**
 * Behaves like PaymentOnSubscribe: the function runs only for a non-null observable, and its
 * result is cast to io.reactivex.SingleSource.
 */
public final class PaymentOnSubscribeAlt implements io.reactivex.SingleTransformer {
    public final kotlin.jvm.functions.Function1 function;

    public PaymentOnSubscribeAlt(kotlin.jvm.functions.Function1 function) {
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
