/*
 * Stateless RxJava function, shared as INSTANCE, that turns a Retrofit Response into
 * TransferResults.Result.Success holding its body cast to ForgotPinCustomerResponse.
 * ErrorInvoiceMapper produces the matching Failure.
 */
package app.network.mapper;

import app.forgotpin.merchant.response.ForgotPinCustomerResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyInvoiceMapper<T, R> implements Function<T, R> {
    public static final ResponseBodyInvoiceMapper INSTANCE = new ResponseBodyInvoiceMapper();

    @Override
    public Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // A null body, which Retrofit returns for an unsuccessful response, throws a
        // NullPointerException instead of yielding a Success.
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            return new TransferResults.Result.Success((ForgotPinCustomerResponse) body);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
