/*
 * Robolectric tests that sign users in against an in-process backend, then check two things: the
 * push setting the backend keeps for each subscriber, and the notifications the app's messaging
 * service posts. The helpers pushToken, messagingService and message are shared by the tests. Each
 * Push.Setting is the backend's live object. A test can preset its fields before signing in and
 * then poll them with StartApp.await while the app's asynchronous registration runs. The @Before
 * method must run first because every stored device id is compared with MyApp.androidId.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.a2a.madfooatcom.application.MyApp;
import com.a2a.madfooatcom.application.firebase.FireBaseMessaging;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import backend.Push;
import backend.WalletBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The device's notification setting and push messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    /**
     * Runs before every test, so each sign-in here registers and compares against the same device
     * id.
     */
    @Before
    public void thisDevice() {
        // Robolectric's device has no ANDROID_ID; this one stands in for it.
        MyApp.androidId = "robolectric-device";
    }

    static String pushToken() {
        // Reads the token straight from the instance-id task's result; the tests compare this
        // value with what the backend recorded.
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }

    /** Starts the app's messaging service as Android would when a push message or a new token arrives. */
    static FireBaseMessaging messagingService() {
        Context context = ApplicationProvider.getApplicationContext();
        // Builds the intent Android uses for Firebase messaging events, limited to this app's
        // package so only the app's own service can resolve.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        String name = context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // Checking the resolved name proves that the manifest routes messaging events to
        // FireBaseMessaging, not merely that the class can be built.
        assertEquals(FireBaseMessaging.class.getName(), name);
        // create() runs the service's onCreate, so onNewToken and onMessageReceived can be called
        // on it directly.
        return Robolectric.buildService(FireBaseMessaging.class, intent).create().get();
    }

    static RemoteMessage message(String id, String title, String body) {
        // Builds a data-only message from id, title and body keys; the tests later look the
        // notification up under the number passed as id.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("title", title);
        data.put("body", body);
        return new RemoteMessage(data);
    }

    @Test
    public void theDashboardSendsThisDevicesTokenWhenNotificationsGoNowhere() {
        // A new customer starts with notifications off (asserted below), which makes the later
        // switch to allow observable.
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000164", "Push Customer", StartApp.PASSWORD, "1234", 5);
        Push.Setting setting = Push.of(StartApp.backend()).setting(customer.subId);
        assertFalse(setting.allow);

        Activity activity = HomeTest.signIn("0790000164", StartApp.PASSWORD);
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(activity).getId());
        // Registration happens asynchronously after the dashboard appears, so the test polls until
        // allow turns true instead of asserting once.
        StartApp.await("the registration", () -> setting.allow);
        assertEquals(pushToken(), setting.token);
        assertEquals(MyApp.androidId, setting.deviceId);
    }

    @Test
    public void aMerchantsDeviceIsRegisteredThroughTheMerchantOperation() {
        WalletBackend.Merchant merchant = StartApp.backend().addMerchant("merchant164", "Push Shop", "0790000165", StartApp.PASSWORD, "1234", 5);
        // A merchant's setting is keyed by its opid, where a customer's is keyed by subId.
        Push.Setting setting = Push.of(StartApp.backend()).setting(merchant.opid);
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        // Merchant sign-in has its own screen, reached through this button on the login screen.
        activity.findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, "merchant164", StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        StartApp.await("the registration", () -> setting.allow);
        assertEquals(pushToken(), setting.token);
    }

    @Test
    public void aNewTokenOnThisDeviceIsSentKeepingNotificationsOff() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000166", "Quiet Customer", StartApp.PASSWORD, "1234", 5);
        Push.Setting setting = Push.of(StartApp.backend()).setting(customer.subId);
        // Binds the setting to this device with an old token and notifications off, so the test
        // can see a token change that does not switch notifications on.
        setting.deviceId = MyApp.androidId;
        setting.token = "old-token";
        // The new token reaches shared preferences as soon as the service gets it, before anyone
        // has signed in.
        messagingService().onNewToken("new-token");
        assertEquals("new-token", MyApp.getSharedPreference().getDeviceToken());

        Activity activity = HomeTest.signIn("0790000166", StartApp.PASSWORD);
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(activity).getId());
        // Waits for the backend to hold the current Firebase token, which is sent after sign-in.
        StartApp.await("the new token", () -> setting.token.equals(pushToken()));
        // The token update leaves allow false, so a new token never turns notifications on by
        // itself.
        assertFalse(setting.allow);
    }

    @Test
    public void notificationsBoundToAnotherDeviceAreLeftThere() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000167", "Other Device", StartApp.PASSWORD, "1234", 5);
        Push.Setting setting = Push.of(StartApp.backend()).setting(customer.subId);
        // Notifications are on but bound to a different device and token; signing in on this
        // device must not take them over.
        setting.allow = true;
        setting.deviceId = "another-device";
        setting.token = "another-token";
        Activity activity = HomeTest.signIn("0790000167", StartApp.PASSWORD);
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(activity).getId());
        // There is no change to wait for, so the test idles a fixed second and then checks that
        // nothing was overwritten.
        StartApp.idle(java.time.Duration.ofSeconds(1));
        assertEquals("another-device", setting.deviceId);
        assertEquals("another-token", setting.token);
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheNotificationsList() {
        Activity dashboard = HomeTest.signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(dashboard).getId());
        // Message id "7" means the notification is later fetched under number 7.
        messagingService().onMessageReceived(message("7", "Payment received", "JOD 12 arrived in your wallet."));

        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted for one message.
        assertEquals(1, posted.size());
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("Payment received", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The pending intent's shadow holds either a list of intents or a single one; whichever
        // form is present, the last intent is treated as the tap target.
        List<Intent> opened = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? List.of(shadowOf(notification.contentIntent).getSavedIntent())
                : List.of(shadowOf(notification.contentIntent).getSavedIntents());
        Intent tap = opened.get(opened.size() - 1);
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());

        // Opening HomeActivity with the tap intent while signed in must land on the notifications
        // list.
        Activity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        StartApp.awaitDestination(home, R.id.notificationsListFragment);
    }

    @Test
    public void withoutASessionTheNotificationOpensTheSplash() {
        // No one signs in here, and pendingText is cleared first; under those conditions the tap
        // opens the splash screen instead of HomeActivity.
        MyApp.pendingText = "";
        messagingService().onMessageReceived(message("8", "Hello", "Welcome."));
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(manager).getNotification(8).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }
}
