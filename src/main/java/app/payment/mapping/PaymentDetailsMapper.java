package app.payment.mapping;

import b3.x;

import app.payment.request.ConfirmRequestPaymentResponse;

import v2.i.b.g;

/**
 * Maps an item to a ReportState Success that carries a ConfirmRequestPaymentResponse. A null input
 * or a null b field never returns.
 */
public final class PaymentDetailsMapper<T, R> implements t2.a.n.c<T, R> {
    public static final PaymentDetailsMapper INSTANCE = new PaymentDetailsMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        x apiResponse = (x) obj;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        } else if (apiResponse.b != null) {
            g.a(apiResponse.b, "it.body()!!");
            return new ReportState.State.Success((ConfirmRequestPaymentResponse) apiResponse.b);
        } else {
            g.b();
            throw null;
        }
    }
}
