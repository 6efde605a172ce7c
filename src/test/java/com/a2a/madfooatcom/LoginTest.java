/*
 * Covers the ways into and out of a session: customer and merchant password sign-in, an enrolled
 * fingerprint, guest entry, sign-out, an expired session, the language link and the forced update
 * screen. Each test launches the app through StartApp or HomeTest.signIn, acts on views of the
 * current screen and waits for a navigation destination. It then checks what
 * SessionHolder.profileStore holds. Tests that change the backend's version or the app language
 * set them back at the end, the version in a finally block.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import app.common.live.EmptyText;

import app.locale.LocaleHelper;

import backend.WalletBackend;

import com.a2a.madfooatcom.application.MyApp;
import com.a2a.madfooatcom.login.ui.CustomerLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SessionHolder;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void customerSignsInWithMobileNumberAndPassword() {
        Activity activity = StartApp.launch();
        StartApp.signIn(activity, R.id.mMobileNumberTextInputEditText, StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);

        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        // A successful sign-in leaves the customer's profile, with the mobile number used, in
        // SessionHolder.
        assertEquals(StartApp.CUSTOMER_MOBILE, SessionHolder.profileStore.custProfile.getMobileNumber());
    }

    @Test
    public void merchantSignsInWithUsernameAndPassword() {
        Activity activity = StartApp.launch();
        // Waits for the login screen to be ready before using its merchant button.
        StartApp.awaitLoginReady(activity);
        StartApp.currentScreen(activity).requireView().findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        // Merchants sign in with the username field, not the mobile number field used for
        // customers.
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, StartApp.MERCHANT_USERNAME, StartApp.PASSWORD);

        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        assertEquals("1", EmptyText.text);
        // A merchant session fills the merchant profile, not the customer one.
        assertEquals("Demo Merchant", SessionHolder.profileStore.merchantCustProfile.getMerchantName());
    }

    @Test
    public void customerSignsInWithAnEnrolledFingerprint() {
        // Robolectric's device has no ANDROID_ID; this one stands in for it.
        MyApp.androidId = "robolectric-device";
        // The device id is enrolled for the default customer, so a fingerprint result on this
        // device can sign that customer in.
        StartApp.backend().enrollDevice(StartApp.customer, MyApp.androidId);
        // The saved flag is what makes the login screen show the fingerprint icon checked below.
        MyApp.getSharedPreference().preferences.edit()
                .putBoolean(MyApp.getSharedPreference().fingerprintLoginKey, true).apply();
        Activity activity = StartApp.launch();
        CustomerLoginFragment screen = (CustomerLoginFragment) StartApp.currentScreen(activity);
        assertTrue(screen.requireView().findViewById(R.id.mTouchIDAppCompatImageView).isShown());

        screen.onResult(0); // what the device's biometric prompt reports for a recognised finger

        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        // The session's sub id matches the enrolled customer, so the fingerprint path signed in
        // the right account without a password.
        assertEquals(Integer.valueOf(StartApp.customer.subId), SessionHolder.profileStore.custProfile.getSubID());
    }

    @Test
    public void signingOutEndsTheSessionAndReturnsToTheLoginScreen() {
        Activity activity = HomeTest.signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        activity.findViewById(R.id.menuFragment).performClick();
        StartApp.await("the menu", () -> activity.findViewById(R.id.mSignOutAppCompatButton) != null);
        activity.findViewById(R.id.mSignOutAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.signOutBottomSheetFragment);
        // The idle gives the bottom sheet a second on the main looper before its view is used.
        StartApp.idle(Duration.ofSeconds(1));
        StartApp.dialogView(activity).findViewById(R.id.mSignOutButtonAppCompatButton).performClick();
        // Signing out finishes this activity and starts a new one, which followStarted picks up
        // below.
        StartApp.await("HomeActivity to restart", activity::isFinishing);

        Activity home = StartApp.followStarted(activity);
        assertTrue(StartApp.currentScreen(home) instanceof CustomerLoginFragment);
        // The customer profile is cleared, so nothing of the old session remains in SessionHolder.
        assertNull(SessionHolder.profileStore.custProfile);
        StartApp.awaitLoginReady(home); // its links are usable again, the session token kept
        // Both links must be enabled, and the forgotten-password link must still navigate.
        assertTrue(home.findViewById(R.id.forgetPassword).isEnabled() && home.findViewById(R.id.mRegisterNowAppCompatTextView).isEnabled());
        home.findViewById(R.id.forgetPassword).performClick();
        StartApp.awaitDestination(home, R.id.forgotPasswordFragment);
    }

    @Test
    public void anExpiredSessionLeadsBackToTheLoginScreen() {
        Activity activity = HomeTest.signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        // From here the backend rejects the session made by the sign-in above.
        StartApp.backend().expireSessions();
        // Any signed-in call now fails; going back to the dashboard reloads it.
        activity.findViewById(R.id.menuFragment).performClick();
        StartApp.awaitDestination(activity, R.id.menuFragment);
        activity.findViewById(R.id.dashboardFragment).performClick();
        // The expired session shows up as the session time-out dialog, not the plain error dialog.
        StartApp.awaitDestination(activity, R.id.sessionTimeOutFragmentDialog);
        StartApp.idle(Duration.ofSeconds(1));
        // Its button restarts the app at the login screen, as signing out does.
        StartApp.dialogView(activity).findViewById(R.id.mSignAppCompatButton).performClick();
        StartApp.await("HomeActivity to restart", activity::isFinishing);

        Activity home = StartApp.followStarted(activity);
        assertTrue(StartApp.currentScreen(home) instanceof CustomerLoginFragment);
        assertNull(SessionHolder.profileStore.custProfile);
    }

    @Test
    public void aGuestContinuesToTheDashboardWithTheGuestMessage() {
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        activity.findViewById(R.id.mContinueAsGuestAppCompatTextView).performClick();

        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        assertEquals(activity.getString(R.string.guest_msg),
                ((TextView) activity.findViewById(R.id.mMessageAppCompatTextView)).getText().toString());
    }

    @Test
    public void theLanguageLinkSwitchesTheAppToArabic() {
        Activity activity = StartApp.launch();
        activity.findViewById(R.id.mChangeLanguageAppCompatTextView).performClick();
        // The idle lets the click's work finish on the main looper before the language is read.
        StartApp.idle(Duration.ofSeconds(1));

        assertEquals("ar", LocaleHelper.getLanguage(activity));
        // Sets the language back to English after the check.
        LocaleHelper.setLocale(activity, "en");
    }

    @Test
    public void anOutdatedVersionIsAskedToUpdate() {
        StartApp.backend();
        // With the backend reporting version 2.0, the launch must end on the update destination.
        WalletBackend.currentVersion = "2.0";
        try {
            StartApp.awaitDestination(StartApp.launch(), R.id.upDateApp);
        } finally {
            // currentVersion is static, so finally restores it even when the wait fails.
            WalletBackend.currentVersion = "1.0";
        }
    }
}
