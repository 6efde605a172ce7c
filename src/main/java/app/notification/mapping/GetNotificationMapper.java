/*
 * Maps a Retrofit Response to GetNotificationResult.State.Success carrying its body as a
 * GetNotificationResponse, through the stateless shared INSTANCE used as an RxJava Function. A
 * null response or a null body throws rather than returning a result.
 */
package app.notification.mapping;

import retrofit2.Response;

import com.a2a.madfooatcom.notifications.model.GetNotificationResponse;

import kotlin.jvm.internal.Intrinsics;

public final class GetNotificationMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final GetNotificationMapper INSTANCE = new GetNotificationMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (apiResponse.body() != null) {
            Intrinsics.checkExpressionValueIsNotNull(apiResponse.body(), "it.body()!!");
            return new GetNotificationResult.State.Success((GetNotificationResponse) apiResponse.body());
        } else {
            // Reached for a null body; throwNpe throws a null-pointer exception, so the caller
            // never receives a Success without a body.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
