package app.pending.mapping;

import app.pending.mapping.RequestResult.PendingState.PendingSuccess;

import b3.x;

import com.a2a.madfooatcom.financialServices.pendingrequests.model.PendingTransactionResponse;

import t2.a.n.c;

import v2.i.b.Intrinsics;

/**
 * Yields a PendingSuccess for a non-null response with non-null b. The cast throws
 * ClassCastException if b holds anything other than a PendingTransactionResponse.
 */
public final class PendingResponseMapper<T, R> implements c<T, R> {
    public static final PendingResponseMapper INSTANCE = new PendingResponseMapper<>();

    @Override
    public final Object apply(Object obj) {
        x apiResponse = (x) obj;
        if (apiResponse != null) {
            Object body = apiResponse.b;
            if (body != null) {
                Intrinsics.a(body, "it.body()!!");
                return new PendingSuccess((PendingTransactionResponse) body);
            }
            Intrinsics.b();
            throw null;
        }
        Intrinsics.a("it");
        throw null;
    }
}
