/*
 * Rx mapping function that turns a Retrofit response into a successful prepaid payment outcome
 * holding the response body; the two variants are identical. Success depends only on the body
 * being present, not on the status code.
 */
package unnamed;

import app.billing.request.PrepaidPayResponse;
import app.billing.state.PaymentStates;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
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
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                if (apiResponse != null) {
                    // Retrofit returns a null body for error responses, so those reach the
                    // NullPointerException branch below.
                    Object body = apiResponse.body();
                    if (body != null) {
                        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                        // A body that is not a PrepaidPayResponse fails the cast with a
                        // ClassCastException.
                        return new PaymentStates.Outcome.Success((PrepaidPayResponse) body);
                    }
                    // A missing body throws a NullPointerException through Kotlin's helper, so no
                    // outcome is emitted.
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A null response fails Kotlin's parameter check and throws.
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                retrofit2.Response apiResponse2 = (retrofit2.Response) obj;
                if (apiResponse2 != null) {
                    Object body2 = apiResponse2.body();
                    if (body2 != null) {
                        Intrinsics.checkExpressionValueIsNotNull(body2, "it.body()!!");
                        return new PaymentStates.Outcome.Success((PrepaidPayResponse) body2);
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            default:
                throw null;
        }
    }
}
