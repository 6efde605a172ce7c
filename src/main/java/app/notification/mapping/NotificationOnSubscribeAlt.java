package app.notification.mapping;

/**
 * Behaves like NotificationOnSubscribe: the wrapped function runs, and its result is cast to
 * io.reactivex.SingleSource.
 */
public final class NotificationOnSubscribeAlt implements io.reactivex.SingleTransformer {
    public final kotlin.jvm.functions.Function1 function;

    public NotificationOnSubscribeAlt(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.SingleTransformer
    public final io.reactivex.SingleSource apply(io.reactivex.Single observable) {
        // The function only runs for a non-null observable.
        if (observable != null) {
            return (io.reactivex.SingleSource) this.function.invoke(observable);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }
}
