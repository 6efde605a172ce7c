package app.network.result2;

import app.contact.request.ContactUsResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a response with a non-null body to a Success result. The one shared INSTANCE holds no
 * state.
 */
public final class ResultBodyMapper<T, R> implements c<T, R> {

    public static final ResultBodyMapper INSTANCE = new ResultBodyMapper();

    @Override
    public Object apply(Object obj) {
        x it = (x) obj;
        if (it == null) {
            g.a("it");
            throw null;
        }
        Object body = it.b;
        // A missing body never becomes a Success, because throw null ends this path.
        if (body == null) {
            g.b();
            throw null;
        }
        g.a(body, "it.body()!!");
        // Any other body type throws ClassCastException here.
        ContactUsResponse contactUsResponse = (ContactUsResponse) body;

        return new ResultWrapper.Result.Success(contactUsResponse);

    }
}
