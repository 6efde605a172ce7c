/*
 * Maps a Throwable from an RxJava stream to a VerificationResult.Failure holding it, so errors
 * travel on as values. A null input throws instead.
 */
package app.network.mapping2;

/* Wraps an error in a failure result. */
public final class VerifyErrorMapper<T, R> implements io.reactivex.functions.Function {

    public static final VerifyErrorMapper INSTANCE = new VerifyErrorMapper();

    @Override
    public Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        if (error != null) {
            return new VerificationResult.Failure(error);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
