package app.notification.mapping;

import b3.x;

import com.a2a.madfooatcom.notifications.model.UpdateNotificationMerchantResponse;

import v2.i.b.g;

/**
 * Turns an item into a MerchantState Success. A null input or a null b field never yields a
 * result.
 */
public final class UpdateMerchantMapper<T, R> implements t2.a.n.c<T, R> {
    public static final UpdateMerchantMapper INSTANCE = new UpdateMerchantMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        x apiResponse = (x) obj;
        if (apiResponse == null) {
            g.a("it");
            throw null;
        } else if (apiResponse.b != null) {
            g.a(apiResponse.b, "it.body()!!");
            return new UpdateNotificationResult.MerchantState.Success((UpdateNotificationMerchantResponse) apiResponse.b);
        } else {
            g.b();
            throw null;
        }
    }
}
