/*
 * Stateless RxJava function, shared as INSTANCE, that turns a Retrofit Response into
 * ProcessResults.Result2.Success holding its body cast to CreatePinMerchantResponse.
 * ErrorFeeMapper produces the Failure side of the same result type.
 */
package app.network.mapper;

import app.forgotpin.merchant.response.CreatePinMerchantResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyFeeMapper<T, R> implements Function<T, R> {
    public static final ResponseBodyFeeMapper INSTANCE = new ResponseBodyFeeMapper();

    @Override
    public Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // Retrofit's body() is null for an unsuccessful response, so such a response ends in a
        // NullPointerException here instead of a Success.
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            return new ProcessResults.Result2.Success((CreatePinMerchantResponse) body);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
