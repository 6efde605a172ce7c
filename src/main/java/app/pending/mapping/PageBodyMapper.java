package app.pending.mapping;

import app.pending.mapping.RequestResult.PageState.PageSuccess;

import a2a.custprofile.messages.UpdateResponse;

import b3.x;

import t2.a.n.c;

import v2.i.b.Intrinsics;

/**
 * Behaves like ResponseBodyMapper. A non-null response with non-null b becomes PageSuccess, and
 * any null ends in throw null.
 */
public final class PageBodyMapper<T, R> implements c<T, R> {
    public static final PageBodyMapper INSTANCE = new PageBodyMapper<>();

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
