package app.login.mapper;

import b3.x;

import com.a2a.madfooatcom.login.model.SignInResponse;

/**
 * Wraps the response body in SignInSuccess. A null response or null body never yields a result;
 * both end by throwing.
 */
public final class SignInBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final SignInBodyMapper INSTANCE = new SignInBodyMapper<>();

    @Override // t2.a.n.c
    public final Object apply(Object obj) {
        x<T> apiResponse = (x) obj;
        if (apiResponse != null) {
            T t = apiResponse.b;
            if (t != null) {
                v2.i.b.g.a((Object) t, "it.body()!!");
                return new AuthResults.SignInResult.SignInSuccess((SignInResponse) t);
            }
            v2.i.b.g.b();
            throw null;
        }
        v2.i.b.g.a("it");
        throw null;
    }
}
