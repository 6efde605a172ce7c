package app.network.mapping2;

import app.createpassword.model.CreatePasswordCustomerResponse;
import b3.x;

/* Wraps the body of a response in a success result. */
public final class LoginBodyMapper<T, R> implements t2.a.n.c {

    public static final LoginBodyMapper INSTANCE = new LoginBodyMapper();

    @Override
    public Object apply(Object obj) {
        x apiResponse = (x) obj;
        // A null response throws instead of being mapped.
        if (apiResponse == null) {
            v2.i.b.g.a("it");
            throw null;
        }
        // A response with no body throws here, so a success result always carries a non-null body.
        Object body = apiResponse.b;
        if (body == null) {
            v2.i.b.g.b();
            throw null;
        }
        v2.i.b.g.a(body, "it.body()!!");
        return new CustomerPasswordResult.Result.Success((CreatePasswordCustomerResponse) body);
    }
}
