package app.login.mapper;

import b3.x;

import com.a2a.madfooatcom.login.model.MerchantSignInResponse;

/**
 * Wraps the response body in MerchantSuccess. A null response or a null body never yields a
 * result; both paths end by throwing.
 */
public final class MerchantSignInBodyMapperCopy<T, R> implements t2.a.n.c<T, R> {
    public static final MerchantSignInBodyMapperCopy INSTANCE = new MerchantSignInBodyMapperCopy<>();

    @Override // t2.a.n.c
    public final Object apply(Object obj) {
        x<T> apiResponse = (x) obj;
        if (apiResponse != null) {
            T t = apiResponse.b;
            if (t != null) {
                v2.i.b.g.a((Object) t, "it.body()!!");
                return new MerchantSignInResults.MerchantSignInResult.MerchantSuccess((MerchantSignInResponse) t);
            }
            v2.i.b.g.b();
            throw null;
        }
        v2.i.b.g.a("it");
        throw null;
    }
}
