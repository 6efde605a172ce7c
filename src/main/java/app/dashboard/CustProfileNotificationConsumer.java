/*
 * Marks the session's customer profile as allowing notifications once a notification call reports
 * success, and stores the value of MyApp.androidId on it as the device assigned to notifications.
 * It writes to the shared profile store in SessionHolder. The single stateless INSTANCE can be
 * reused by any subscriber.
 */
package app.dashboard;

import app.notify.api.NotificationRepository;

import com.a2a.madfooatcom.application.MyApp;
import com.a2a.madfooatcom.login.model.CustProfile;

import io.reactivex.functions.Consumer;
import unnamed.SessionHolder;

public final class CustProfileNotificationConsumer<T> implements Consumer {
    public static final CustProfileNotificationConsumer INSTANCE = new CustProfileNotificationConsumer();

    @Override
    public final void accept(Object obj) {
        // The cast runs before the instanceof test, so an argument of another type throws
        // ClassCastException. Null passes the cast but fails the test and is ignored, as is any
        // non-Success result.
        if ((NotificationRepository.Result2) obj instanceof NotificationRepository.Result2.Success) {
            CustProfile custProfile = SessionHolder.profileStore.custProfile;
            if (custProfile != null) {
                custProfile.setAllowNotification(true);
            }
            // The store is read again instead of reusing custProfile, so each setter acts on
            // whatever profile the store holds at that moment. Each step is skipped when no
            // customer profile is stored.
            CustProfile custProfile2 = SessionHolder.profileStore.custProfile;
            if (custProfile2 != null) {
                custProfile2.setDeviceIDAssignedWithNotification(MyApp.androidId);
            }
        }
    }
}
