package app.network.rx2;

import app.api.validation.TermsResponse;

import b3.x;

import core.result.Success;

import t2.a.n.c;

import v2.i.b.g;

/**
 * Wraps the response body in a Success. A null response or a null body ends in a throw, never a
 * null result.
 */
public final class ResponseBodyMapper<T, R> implements c<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object o) {
        x apiResponse = (x) o;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        }
        Object body = apiResponse.b;
        if (body != null) {
            g.a(body, "it.body()!!");
            // The body must be a TermsResponse, whatever the type parameters say.
            TermsResponse termsResponse = (TermsResponse) body;
            return new Success(termsResponse);
        }
        g.b();
        throw null;
    }
}
