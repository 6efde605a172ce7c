/*
 * On a successful notification result, sets the session's merchant profile to allow notifications
 * and records MyApp.androidId on it as the notification device. The merchant profile lives in the
 * shared SessionHolder store. The single stateless INSTANCE can serve any subscriber.
 */
package app.dashboard;

import app.notify.api.NotificationRepository;

import com.a2a.madfooatcom.application.MyApp;
import com.a2a.madfooatcom.login.model.MerchantCustProfile;

import io.reactivex.functions.Consumer;
import unnamed.SessionHolder;

public final class MerchantProfileNotificationConsumer<T> implements Consumer {
    public static final MerchantProfileNotificationConsumer INSTANCE = new MerchantProfileNotificationConsumer();

    @Override
    public final void accept(Object obj) {
        // The cast comes first, so a non-Result2 argument throws ClassCastException. Null passes
        // the cast but fails instanceof, so null and every non-Success result leave the profile
        // untouched.
        if ((NotificationRepository.Result2) obj instanceof NotificationRepository.Result2.Success) {
            MerchantCustProfile merchantProfile = SessionHolder.profileStore.merchantCustProfile;
            if (merchantProfile != null) {
                merchantProfile.setAllowNotification(true);
            }
            // The profile is fetched from the store a second time, so the device ID goes onto
            // whichever merchant profile is stored then. The step is skipped when there is none.
            MerchantCustProfile merchantProfile2 = SessionHolder.profileStore.merchantCustProfile;
            if (merchantProfile2 != null) {
                merchantProfile2.setDeviceIDAssignedWithNotification(MyApp.androidId);
            }
        }
    }
}
