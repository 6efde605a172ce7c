package app.billing.state;

import app.billing.request.BillersListResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * One shared stateless instance; the generic parameters are not checked at runtime.
 */
public final class ResultBodyMapper<T, R> implements c<T, R> {
    public static final ResultBodyMapper INSTANCE = new ResultBodyMapper();

    @Override
    public final Object apply(Object o) {
        x apiResponse = (x) o;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        }
        // Only a non-null b becomes a Success, cast to BillersListResponse; a null b always ends
        // in an exception.
        Object body = apiResponse.b;
        if (body != null) {
            g.a(body, "it.body()!!");
            return new BillStates.Outcome.Success((BillersListResponse) body);
        }
        g.b();
        throw null;
    }
}
