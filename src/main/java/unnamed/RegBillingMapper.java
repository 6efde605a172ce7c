/*
 * Rx mapping function that turns a Retrofit response into a successful registered-billing result
 * by unwrapping its body; variants 0 and 1 do the same. Success depends only on a body being
 * present, not on the status code.
 */
package unnamed;

import app.fees.result.BillingResult;
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse;
import kotlin.jvm.internal.Intrinsics;

public final class RegBillingMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final RegBillingMapper FIRST = new RegBillingMapper<>(0);
    public static final RegBillingMapper SECOND = new RegBillingMapper<>(1);
    // Selects which of the two mappings this instance performs.
    public final int variant;

    public RegBillingMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                if (apiResponse != null) {
                    // Retrofit gives a null body for unsuccessful responses, so those land in the
                    // null branch rather than in a success result.
                    Object body = apiResponse.body();
                    if (body != null) {
                        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                        // The body is cast to GetRegBillingResponse, so a body of any other type
                        // fails with a ClassCastException.
                        return new BillingResult.RegBillingResult.Success((GetRegBillingResponse) body);
                    }
                    // A missing body throws a NullPointerException through Kotlin's helper.
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A null response is rejected by Kotlin's parameter check.
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                retrofit2.Response apiResponse2 = (retrofit2.Response) obj;
                if (apiResponse2 != null) {
                    Object body2 = apiResponse2.body();
                    if (body2 != null) {
                        Intrinsics.checkExpressionValueIsNotNull(body2, "it.body()!!");
                        return new BillingResult.RegBillingResult.Success((GetRegBillingResponse) body2);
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
