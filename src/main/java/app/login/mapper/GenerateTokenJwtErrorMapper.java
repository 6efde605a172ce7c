/*
 * Turns any Throwable into a TokenFailure value so a failed stream can end with a result, as
 * onErrorReturn uses it; a null input throws.
 */
package app.login.mapper;

public final class GenerateTokenJwtErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final GenerateTokenJwtErrorMapper INSTANCE = new GenerateTokenJwtErrorMapper<>();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new AuthResults.TokenResult.TokenFailure(th);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
