/*
 * Maps a Retrofit Response to ErrorMsgState.State.Success holding the body cast to
 * CompleteRequestPaymentResponse, through the stateless shared INSTANCE. A null response or a null
 * body throws instead of producing a result.
 */
package app.payment.mapping;

import retrofit2.Response;

import app.payment.request.CompleteRequestPaymentResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final PaymentMapper INSTANCE = new PaymentMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (apiResponse.body() != null) {
            Intrinsics.checkExpressionValueIsNotNull(apiResponse.body(), "it.body()!!");
            return new ErrorMsgState.State.Success((CompleteRequestPaymentResponse) apiResponse.body());
        } else {
            // A null body ends here: throwNpe throws, so no Success is built without a body.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
