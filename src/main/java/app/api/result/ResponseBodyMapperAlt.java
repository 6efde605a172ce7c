package app.api.result;

import app.signout.model.SignOutResponse;

import b3.x;

import v2.i.b.g;

public final class ResponseBodyMapperAlt<T, R> implements t2.a.n.c<T, R> {

    public static final ResponseBodyMapperAlt INSTANCE = new ResponseBodyMapperAlt();

    @Override
    public Object apply(Object o) {
        // A null argument always ends in a throw before field b is read.
        x it = (x) o;
        if (it == null) {
            g.a("it");
            throw null;
        }
        Object body = it.b;
        // A null body throws rather than producing a Success. A non-null body must be a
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
