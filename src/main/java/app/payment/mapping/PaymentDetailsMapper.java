/*
 * Maps a Retrofit Response to ReportState.State.Success holding the body cast to
 * ConfirmRequestPaymentResponse, as an RxJava Function shared through the stateless INSTANCE. A
 * null response or a null body throws instead of producing a result.
 */
package app.payment.mapping;

import retrofit2.Response;

import app.payment.request.ConfirmRequestPaymentResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDetailsMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final PaymentDetailsMapper INSTANCE = new PaymentDetailsMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (apiResponse.body() != null) {
            Intrinsics.checkExpressionValueIsNotNull(apiResponse.body(), "it.body()!!");
            return new ReportState.State.Success((ConfirmRequestPaymentResponse) apiResponse.body());
        } else {
            // A null body ends here: throwNpe throws, so no Success is built without a body.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
