package app.notification.mapping;

import b3.x;

import com.a2a.madfooatcom.notifications.model.UpdateNotificationCustomerResponse;

import v2.i.b.g;

/**
 * Turns an item into a CustomerState Success. A null input or a null b field never yields a
 * result.
 */
public final class UpdateCustomerMapper<T, R> implements t2.a.n.c<T, R> {
    public static final UpdateCustomerMapper INSTANCE = new UpdateCustomerMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        x apiResponse = (x) obj;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        } else if (apiResponse.b != null) {
            g.a(apiResponse.b, "it.body()!!");
            return new UpdateNotificationResult.CustomerState.Success((UpdateNotificationCustomerResponse) apiResponse.b);
        } else {
            g.b();
            throw null;
        }
    }
}
