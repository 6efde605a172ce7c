/*
 * Maps a Retrofit Response to RequestPaymentState.State.Success holding the body cast to
 * RequestPaymentResponse, through the stateless shared INSTANCE. A null response or a null body
 * throws instead of producing a result.
 */
package app.payment.mapping;

import retrofit2.Response;

import app.payment.request.RequestPaymentResponse;

import kotlin.jvm.internal.Intrinsics;

public final class StatusMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final StatusMapper INSTANCE = new StatusMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (apiResponse.body() != null) {
            Intrinsics.checkExpressionValueIsNotNull(apiResponse.body(), "it.body()!!");
            return new RequestPaymentState.State.Success((RequestPaymentResponse) apiResponse.body());
        } else {
            // A null body ends here: throwNpe throws, so no Success is built without a body.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
