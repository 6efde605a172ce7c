/*
 * Wraps any Throwable in a MerchantFailure value so a failed merchant sign-in stream can end with
 * a result, as onErrorReturn does; a null input throws.
 */
package app.login.mapper;

public final class MerchantSignInErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final MerchantSignInErrorMapper INSTANCE = new MerchantSignInErrorMapper<>();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new MerchantSignInResults.MerchantSignInResult.MerchantFailure(th);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
