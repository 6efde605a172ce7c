package app.result;

import b3.x;

import app.fees.model.Merchant2MerchantQrResponse;

import v2.i.b.g;

/**
 * A non-null Merchant2MerchantQrResponse body becomes PendingSuccess; a null response or body
 * throws.
 */
public final class ReceiptMapper<T, R> implements t2.a.n.c<T, R> {
    public static final ReceiptMapper instance = new ReceiptMapper();

    @Override
    public Object apply(Object o) {
        x response = (x) o;
        if (response == null) {
            g.a("it");
            throw null;
        }
        Object body = response.b;
        if (body == null) {
            g.b();
            throw null;
        }

        g.a(body, "it.body()!!");
        // Any other body type throws ClassCastException.
        Merchant2MerchantQrResponse qrResponse = (Merchant2MerchantQrResponse) body;
        return new MerchantTransferResults.MerchantResult.PendingSuccess(qrResponse);
    }
}
