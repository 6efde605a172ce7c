package app.pending.mapping;

import app.pending.mapping.RequestResult.PageState.PageSuccess;

import a2a.custprofile.messages.UpdateResponse;

import b3.x;

import t2.a.n.c;

import v2.i.b.Intrinsics;

/**
 * Turns a non-null response whose field b is non-null into a PageSuccess. Any null along the way
 * ends in throw null, a NullPointerException.
 */
public final class ResponseBodyMapper<T, R> implements c<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public final Object apply(Object obj) {
        x apiResponse = (x) obj;
        if (apiResponse != null) {
            Object body = apiResponse.b;
            if (body != null) {
                Intrinsics.a(body, "it.body()!!");
                return new PageSuccess((UpdateResponse) body);
            }
            Intrinsics.b();
            throw null;
        }
        Intrinsics.a("it");
        throw null;
    }
}
