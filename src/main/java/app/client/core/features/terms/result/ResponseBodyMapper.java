package app.client.core.features.terms.result;

import app.api.validation.TermsResponse;

import b3.x;

/** Wraps the body of a terms response in a success result. */
public final class ResponseBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        Object body = it.b;
        // A null value raises NullPointerException rather than giving a success with no terms.
        if (body != null) {
            return new ApiResult.TermsResult.Success((TermsResponse) body);
        }
        throw new NullPointerException();
    }
}
