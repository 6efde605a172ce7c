/*
 * Maps a Throwable from an RxJava stream to a ForgotPasswordResult.Failure holding it, so errors
 * travel on as values. A null input throws instead.
 */
package app.network.mapping2;

/* Wraps an error in a failure result. */
public final class ResendErrorMapper<T, R> implements io.reactivex.functions.Function {

    public static final ResendErrorMapper INSTANCE = new ResendErrorMapper();

    @Override
    public Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        if (error != null) {
            return new ForgotPasswordResult.Failure(error);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
