/*
 * Maps a Retrofit Response to UpdateNotificationResult.MerchantState.Success holding the body cast
 * to UpdateNotificationMerchantResponse, as an RxJava Function shared through the stateless
 * INSTANCE. A null response or a null body throws instead of producing a result.
 */
package app.notification.mapping;

import retrofit2.Response;

import com.a2a.madfooatcom.notifications.model.UpdateNotificationMerchantResponse;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateMerchantMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final UpdateMerchantMapper INSTANCE = new UpdateMerchantMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (apiResponse.body() != null) {
            Intrinsics.checkExpressionValueIsNotNull(apiResponse.body(), "it.body()!!");
            return new UpdateNotificationResult.MerchantState.Success((UpdateNotificationMerchantResponse) apiResponse.body());
        } else {
            // A null body ends here: throwNpe throws, so no Success is ever built without a body.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
