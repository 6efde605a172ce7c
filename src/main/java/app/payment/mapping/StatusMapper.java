package app.payment.mapping;

import b3.x;

import app.payment.request.RequestPaymentResponse;

import v2.i.b.g;

/**
 * Maps an item to a RequestPaymentState Success that carries a RequestPaymentResponse. A null b
 * field ends in throw null.
 */
public final class StatusMapper<T, R> implements t2.a.n.c<T, R> {
    public static final StatusMapper INSTANCE = new StatusMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        x apiResponse = (x) obj;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        } else if (apiResponse.b != null) {
            g.a(apiResponse.b, "it.body()!!");
            return new RequestPaymentState.State.Success((RequestPaymentResponse) apiResponse.b);
        } else {
            g.b();
            throw null;
        }
    }
}
