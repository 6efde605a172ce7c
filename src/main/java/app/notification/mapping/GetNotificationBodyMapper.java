package app.notification.mapping;

import b3.x;

import com.a2a.madfooatcom.notifications.model.GetNotificationResponse;

import v2.i.b.g;

/**
 * Maps exactly like GetNotificationMapper. b must be non-null, and a payload of another type fails
 * the cast with ClassCastException.
 */
public final class GetNotificationBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final GetNotificationBodyMapper INSTANCE = new GetNotificationBodyMapper();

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
