package app.payment.mapping;

import b3.x;

import app.payment.request.CompleteRequestPaymentResponse;

import v2.i.b.g;

/**
 * Maps an item to an ErrorMsgState Success that carries a CompleteRequestPaymentResponse. A null b
 * field ends in throw null.
 */
public final class PaymentMapper<T, R> implements t2.a.n.c<T, R> {
    public static final PaymentMapper INSTANCE = new PaymentMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        x apiResponse = (x) obj;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        } else if (apiResponse.b != null) {
            g.a(apiResponse.b, "it.body()!!");
            return new ErrorMsgState.State.Success((CompleteRequestPaymentResponse) apiResponse.b);
        } else {
            g.b();
            throw null;
        }
    }
}
