/*
 * Stateless RxJava function, shared as INSTANCE, that turns a Retrofit Response into
 * CustomerResults.Result2.Success holding its body cast to CreatePinCustomerResponse. ErrorMapper
 * produces the Failure side of that type.
 */
package app.network.mapper;

import app.forgotpin.merchant.response.CreatePinCustomerResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapper<T, R> implements Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

    @Override
    public Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // Retrofit gives a null body for an unsuccessful response, and that case throws a
        // NullPointerException here instead of returning a Success.
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            return new CustomerResults.Result2.Success((CreatePinCustomerResponse) body);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
