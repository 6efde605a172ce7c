package app.mimevo.rx;

import app.billing.request.CategoryResponse;

import b3.x;

import v2.i.b.Intrinsics;

public final class ResultBodyMapper<T, R> implements t2.a.n.c {
    public static final ResultBodyMapper INSTANCE = new ResultBodyMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        x response = (x) obj;
        if (response == null) {
            Intrinsics.a("it");
            throw null;
        }
        Object body = response.b;
        // A null body ends in an exception instead of producing a Success with no data.
        if (body == null) {
            Intrinsics.b();
            throw null;
        }
        Intrinsics.a(body, "it.body()!!");
        // This assumes the body is a CategoryResponse; any other type throws ClassCastException.
        CategoryResponse categoryResponse = (CategoryResponse) body;
        return new CategoryResult.Result2.Success(categoryResponse);
    }
}
