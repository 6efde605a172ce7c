package app.notification.mapping;

/**
 * Delegates to the wrapped function. A result that is not a io.reactivex.SingleSource fails the cast with
 * ClassCastException.
 */
public final class NotificationOnSubscribe implements io.reactivex.SingleTransformer {
    public final kotlin.jvm.functions.Function1 function;

    public NotificationOnSubscribe(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.SingleTransformer
    public final io.reactivex.SingleSource apply(io.reactivex.Single observable) {
        // A null observable never reaches the function, and throw null follows.
        if (observable != null) {
            return (io.reactivex.SingleSource) this.function.invoke(observable);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
