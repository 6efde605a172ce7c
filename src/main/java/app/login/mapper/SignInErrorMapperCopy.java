/*
 * Turns any Throwable into a SignInFailure value so a failed sign-in stream can end with a result,
 * as onErrorReturn uses it; null throws.
 */
package app.login.mapper;

public final class SignInErrorMapperCopy<T, R> implements io.reactivex.functions.Function {
    public static final SignInErrorMapperCopy INSTANCE = new SignInErrorMapperCopy<>();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new AuthResults.SignInResult.SignInFailure(th);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
