package unnamed;

import app.billing.request.PrepaidPayResponse;
import app.billing.state.PaymentStates;
import v2.i.b.Intrinsics;

/**
 * Both variants wrap the response's b field in PaymentStates.Outcome.Success, and the two map the
 * same way. A null response or null b never yields a result.
 */
public final class ResponseBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final ResponseBodyMapper FIRST = new ResponseBodyMapper<>(0);
    public static final ResponseBodyMapper SECOND = new ResponseBodyMapper<>(1);
    // Selects which of the two mappings this instance performs.
    public final int variant;

    public ResponseBodyMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                b3.x apiResponse = (b3.x) obj;
                if (apiResponse != null) {
                    Object body = apiResponse.b;
                    if (body != null) {
                        Intrinsics.a(body, "it.body()!!");
                        // The cast throws ClassCastException if b holds anything other than a
                        // PrepaidPayResponse.
                        return new PaymentStates.Outcome.Success((PrepaidPayResponse) body);
                    }
                    Intrinsics.b();
                    throw null;
                }
                Intrinsics.a("it");
                throw null;
            case 1:
                b3.x apiResponse2 = (b3.x) obj;
                if (apiResponse2 != null) {
                    Object body2 = apiResponse2.b;
                    if (body2 != null) {
                        Intrinsics.a(body2, "it.body()!!");
                        return new PaymentStates.Outcome.Success((PrepaidPayResponse) body2);
                    }
                    Intrinsics.b();
                    throw null;
                }
                Intrinsics.a("it");
                throw null;
            default:
                throw null;
        }
    }
}
