package app.net.rx;

import app.bill.payment.CustomerResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a response to a BillSuccess built from its b field.
 */
public final class BodyToResultN<T, R> implements c<T, R> {
    public static final BodyToResultN INSTANCE = new BodyToResultN<>();

    @Override
    public Object apply(Object o) {
        x apiResponse = (x) o;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        }
        Object body = apiResponse.b;
        // A null b throws; a non-null b must be a CustomerResponse.
        if (body != null) {
            g.a(body, "it.body()!!");
            return new BillRepository.BillResult.BillSuccess((CustomerResponse) body);
        }
        g.b();
        throw null;
    }
}
