package app.api.result;

import app.signout.model.SignOutResponse;

import b3.x;

import v2.i.b.g;

public final class ResponseBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

    @Override
    public Object apply(Object o) {
        // A null argument never reaches the body check; it always ends in a throw.
        x it = (x) o;
        if (it == null) {
            g.a("it");
            throw null;
        }
        Object body = it.b;
        // A null body always throws rather than producing a Success. A non-null body must be a
        // SignOutResponse, or the cast fails.
        if (body == null) {
            g.b();
            throw null;
        }
        g.a(body, "it.body()!!");
        SignOutResponse signOutResponse = (SignOutResponse) body;
        return new SignOutRepository.Result.Success(signOutResponse);
    }
}
