/*
 * Handles a Firebase instance ID token once it arrives and reports it, with a notification
 * preference, through the dashboard view model's NotificationRepository. Modes 0 and 2 send the
 * preference stored on the customer or merchant profile in the process-wide UserSession. Modes 1
 * and 3 always send true. Each mode passes the result to its own singleton consumer. Every request
 * subscribes on the io scheduler and is observed on the Android main thread. The resulting
 * Disposable is added to the view model's disposables.
 */
package unnamed;

import app.dashboard.CustProfileNotificationConsumer;
import app.dashboard.DashboardViewModel;
import app.dashboard.EventIgnoringConsumer;
import app.dashboard.MerchantProfileNotificationConsumer;
import app.dashboard.ProfileIgnoringConsumer;
import app.notify.api.NotificationRepository;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.login.model.MerchantCustProfile;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class TokenSuccessListener implements OnSuccessListener {
    // 0 and 2 send the stored customer or merchant preference, 1 and 3 enable notifications.
    public final int mode;
    public final Object owner;

    public TokenSuccessListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        // A mode outside 0 to 3 raises a NullPointerException through throw null.
                        throw null;
                    }
                    InstanceIdResult result = (InstanceIdResult) obj;
                    String token = result.getToken();
                    // Mode 3 sends the same request as mode 1, enabling notifications for the
                    // token, but its result goes to ProfileIgnoringConsumer instead of
                    // EventIgnoringConsumer.
                    Disposable disposable = ((DashboardViewModel) owner).networkHelper.allowNotification(token, true)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ProfileIgnoringConsumer.INSTANCE);
                    io.reactivex.rxkotlin.DisposableKt.addTo(disposable, ((DashboardViewModel) owner).disposables);
                    return;
                }
                InstanceIdResult result = (InstanceIdResult) obj;
                String token = result.getToken();
                NotificationRepository repository = ((DashboardViewModel) owner).networkHelper;
                UserSession session = UserSession.instance;
                // Mode 2 reads the merchant profile, while mode 0 reads custProfile.
                MerchantCustProfile merchantProfile = UserSession.profiles.merchantCustProfile;
                Boolean allowNotification;
                if (merchantProfile != null) {
                    allowNotification = merchantProfile.getAllowNotification();
                } else {
                    allowNotification = null;
                }
                // A missing merchant profile and a profile with no stored preference both land
                // here and throw a NullPointerException, so no request is sent.
                if (allowNotification == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Disposable disposable = repository.allowNotification(token, allowNotification)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MerchantProfileNotificationConsumer.INSTANCE);
                io.reactivex.rxkotlin.DisposableKt.addTo(disposable, ((DashboardViewModel) owner).disposables);
                return;
            }
            InstanceIdResult result = (InstanceIdResult) obj;
            String token = result.getToken();
            // Mode 1 ignores any stored preference and always sends true.
            Disposable disposable = ((DashboardViewModel) owner).networkHelper.allowNotification(token, true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EventIgnoringConsumer.INSTANCE);
            io.reactivex.rxkotlin.DisposableKt.addTo(disposable, ((DashboardViewModel) owner).disposables);
            return;
        }
        InstanceIdResult result = (InstanceIdResult) obj;
        String token = result.getToken();
        NotificationRepository repository = ((DashboardViewModel) owner).networkHelper;
        UserSession session = UserSession.instance;
        // Despite the variable name, this reads UserSession.profiles.custProfile, not
        // getLoginProfile.
        CustProfile loginProfile = UserSession.profiles.custProfile;
        Boolean allowNotification;
        if (loginProfile != null) {
            allowNotification = loginProfile.getAllowNotification();
        } else {
            allowNotification = null;
        }
        // As on the merchant path, a missing profile or a null preference throws before any
        // request is made.
        if (allowNotification == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Disposable disposable = repository.allowNotification(token, allowNotification)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CustProfileNotificationConsumer.INSTANCE);
        // Adding the Disposable to the view model's disposables puts this subscription in that
        // same container.
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, ((DashboardViewModel) owner).disposables);
    }
}
