package app.network.mapper;

import app.forgotpin.merchant.response.ForgotPinCustomerResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Turns a successful response into a TransferResults success value.
 */
public final class ResponseBodyInvoiceMapper<T, R> implements c<T, R> {
    public static final ResponseBodyInvoiceMapper INSTANCE = new ResponseBodyInvoiceMapper();

    @Override
    public Object apply(Object o) {
        x apiResponse = (x) o;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        }
        Object body = apiResponse.b;
        if (body != null) {
            g.a(body, "it.body()!!");
            // The body must be a ForgotPinCustomerResponse, otherwise the cast throws
            // ClassCastException.
            return new TransferResults.Result.Success((ForgotPinCustomerResponse) body);
        }
        // A null body ends in a throw, never a Success.
        g.b();
        throw null;
    }
}
