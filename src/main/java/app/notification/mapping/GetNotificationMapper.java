package app.notification.mapping;

import b3.x;

import com.a2a.madfooatcom.notifications.model.GetNotificationResponse;

import v2.i.b.g;

/**
 * Turns one emitted item into a GetNotificationResult Success. The single shared INSTANCE holds no
 * state.
 */
public final class GetNotificationMapper<T, R> implements t2.a.n.c<T, R> {
    public static final GetNotificationMapper INSTANCE = new GetNotificationMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        x apiResponse = (x) obj;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        } else if (apiResponse.b != null) {
            g.a(apiResponse.b, "it.body()!!");
            return new GetNotificationResult.State.Success((GetNotificationResponse) apiResponse.b);
        } else {
            g.b();
            throw null;
        }
    }
}
