package app.login.mapper;

/**
 * Turns any non-null error into MerchantFailure; a null argument never yields a result and ends by
 * throwing.
 */
public final class MerchantSignInErrorMapperCopy<T, R> implements t2.a.n.c {
    public static final MerchantSignInErrorMapperCopy INSTANCE = new MerchantSignInErrorMapperCopy<>();

    @Override // t2.a.n.c
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new MerchantSignInResults.MerchantSignInResult.MerchantFailure(th);
        }
        v2.i.b.g.a("it");
        throw null;
    }
}
