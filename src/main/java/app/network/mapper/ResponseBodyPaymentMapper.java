/*
 * Stateless RxJava function, shared as INSTANCE, that turns a Retrofit Response into
 * MerchantResults.Result.Success holding its body cast to ForgotPinMerchantResponse.
 * ErrorPaymentMapper produces the matching Failure.
 */
package app.network.mapper;

import app.forgotpin.merchant.response.ForgotPinMerchantResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyPaymentMapper<T, R> implements Function<T, R> {
    public static final ResponseBodyPaymentMapper INSTANCE = new ResponseBodyPaymentMapper();

    @Override
    public Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // An unsuccessful Retrofit response has a null body, so it throws a NullPointerException
        // here; a body of another type throws ClassCastException.
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            return new MerchantResults.Result.Success((ForgotPinMerchantResponse) body);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
