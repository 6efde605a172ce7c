package app.mimevo.rx;

import app.billing.request.BillersListResponse;

import b3.x;

import v2.i.b.Intrinsics;

public final class ResponseBodyMapper<T, R> implements t2.a.n.c {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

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
        // This assumes the body is a BillersListResponse; any other type throws
        // ClassCastException.
        BillersListResponse billersListResponse = (BillersListResponse) body;
        return new BillersListResult.Result2.Success(billersListResponse);
    }
}
