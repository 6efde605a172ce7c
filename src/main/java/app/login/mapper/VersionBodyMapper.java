package app.login.mapper;

import b3.x;

import com.a2a.madfooatcom.login.model.VersionResponse;

/**
 * Wraps the response body in VersionSuccess. A null response or a null body never yields a result;
 * both paths end by throwing.
 */
public final class VersionBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final VersionBodyMapper INSTANCE = new VersionBodyMapper<>();

    @Override // t2.a.n.c
    public final Object apply(Object obj) {
        x<T> apiResponse = (x) obj;
        if (apiResponse != null) {
            T t = apiResponse.b;
            if (t != null) {
                v2.i.b.g.a((Object) t, "it.body()!!");
                return new AuthResults.VersionResult.VersionSuccess((VersionResponse) t);
            }
            v2.i.b.g.b();
            throw null;
        }
        v2.i.b.g.a("it");
        throw null;
    }
}
