package app.net.rx;

import app.bill.payment.ServiceTypeLookupCustomerResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a response to a ServiceTypeSuccess built from its b field.
 */
public final class BodyToWrapperZ<T, R> implements c<T, R> {
    public static final BodyToWrapperZ INSTANCE = new BodyToWrapperZ<>();

    @Override
    public Object apply(Object o) {
        x apiResponse = (x) o;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        }
        Object body = apiResponse.b;
        // A null b throws; a non-null b must be a ServiceTypeLookupCustomerResponse.
        if (body != null) {
            g.a(body, "it.body()!!");
            return new ServiceTypeRepository.ServiceTypeResult.ServiceTypeSuccess((ServiceTypeLookupCustomerResponse) body);
        }
        g.b();
        throw null;
    }
}
