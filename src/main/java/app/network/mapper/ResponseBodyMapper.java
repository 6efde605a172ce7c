package app.network.mapper;

import app.forgotpin.merchant.response.CreatePinCustomerResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Turns a successful response into a CustomerResults success value.
 */
public final class ResponseBodyMapper<T, R> implements c<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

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
            // The body must be a CreatePinCustomerResponse, otherwise the cast throws
            // ClassCastException.
            return new CustomerResults.Result.Success((CreatePinCustomerResponse) body);
        }
        // A response with a null body ends in a throw, never a Success.
        g.b();
        throw null;
    }
}
