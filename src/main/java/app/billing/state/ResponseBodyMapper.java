/*
 * Stateless RxJava Function, shared as INSTANCE, that turns a Retrofit Response into
 * RegBillingStates.Outcome.Success holding its body as a CategoryResponse.
 */
package app.billing.state;

import app.billing.request.CategoryResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapper<T, R> implements Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

    @Override
    public final Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // Retrofit's body() is null for an unsuccessful response, so for example an HTTP 404
        // reaches throwNpe and ends in NullPointerException, not Success.
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            return new RegBillingStates.Outcome.Success((CategoryResponse) body);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
