package app.network.mapper;

import app.forgotpin.merchant.response.CreatePinMerchantResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Turns a successful response into a ProcessResults success value.
 */
public final class ResponseBodyFeeMapper<T, R> implements c<T, R> {
    public static final ResponseBodyFeeMapper INSTANCE = new ResponseBodyFeeMapper();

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
            // The body must be a CreatePinMerchantResponse, otherwise the cast throws
            // ClassCastException.
            return new ProcessResults.Result.Success((CreatePinMerchantResponse) body);
        }
        // A null body ends in a throw.
        g.b();
        throw null;
    }
}
