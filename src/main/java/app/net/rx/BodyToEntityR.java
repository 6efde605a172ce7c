package app.net.rx;

import app.bill.payment.BillPaymentCustomerResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a response to a CustomerSuccess built from its b field.
 */
public final class BodyToEntityR<T, R> implements c<T, R> {
    public static final BodyToEntityR INSTANCE = new BodyToEntityR<>();

    @Override
    public Object apply(Object o) {
        x apiResponse = (x) o;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        }
        Object body = apiResponse.b;
        // A null b throws; a non-null b must be a BillPaymentCustomerResponse.
        if (body != null) {
            g.a(body, "it.body()!!");
            return new CustomerRepository.CustomerResult.CustomerSuccess((BillPaymentCustomerResponse) body);
        }
        g.b();
        throw null;
    }
}
