/*
 * Tests the settings' security options in Robolectric: choosing the PIN or biometrics as the
 * second factor for payments, and turning on pattern or fingerprint sign-in. Each test seeds a
 * customer in the wallet backend, opens the relevant settings screen, flips a switch, then checks
 * the backend's stored choice, the app's shared preferences or the session profile after a fresh
 * sign-in. Pattern tests feed synthetic touch events to the pattern view through draw, and the
 * sign-in tests relaunch the app so the stored setting is what the login screen reads.
 * MyApp.androidId is set first where the device id matters.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import backend.SecondFactor;
import backend.WalletBackend;

import com.a2a.madfooatcom.application.MyApp;
import com.a2a.madfooatcom.login.ui.CustomerLoginFragment;

import me.zhanghai.android.patternlock.PatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import unnamed.SessionHolder;

/** Settings' security: the second factor of payments, fingerprint and pattern sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest extends AppTest {

    /**
     * Opens the second-factor settings from the settings list and returns that screen's view.
     */
    static View secondFactorScreen(Activity activity) {
        return SettingsTest.open(activity, R.id.mSecondFactorAuthenticationAppCompatTextView, R.id.secondFactorAuthenticationFragment2);
    }

    @Test
    public void choosingBiometricsMakesTheNextSignInConfirmPaymentsByBiometrics() {
        // A fixed device id lets the backend's stored device id be compared below.
        MyApp.androidId = "robolectric-device";
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000301", "Second", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = SettingsTest.customerSettings("0790000301", StartApp.PASSWORD);
        View screen = secondFactorScreen(activity);
        SwitchCompat pin = screen.findViewById(R.id.mPINCodeSwitchCompat);
        SwitchCompat biometric = screen.findViewById(R.id.mBiometricAuthenticationCompat);
        // A fresh customer starts with the PIN as second factor and biometrics off.
        assertTrue(pin.isChecked());
        assertFalse(biometric.isChecked());

        biometric.performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        // The two switches act as one choice: turning biometrics on turns the PIN switch off on
        // the same screen.
        assertFalse(pin.isChecked());
        SecondFactor.Choice choice = SecondFactor.of(StartApp.backend()).choice(customer.subId);
        assertTrue(choice.biometric);
        assertFalse(choice.pin);
        assertEquals(MyApp.androidId, choice.deviceId);

        // Signing in again loads the choice into the session profile, where the payment screens
        // read it.
        HomeTest.signIn("0790000301", StartApp.PASSWORD);
        assertEquals(Boolean.FALSE, SessionHolder.profileStore.custProfile.getPINAuthentic());
        assertEquals(Boolean.TRUE, SessionHolder.profileStore.custProfile.getBiometricAuthentic());
    }

    @Test
    public void turningThePinOffMakesBiometricsTheSecondFactor() {
        MyApp.androidId = "robolectric-device";
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000306", "PinOff", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = SettingsTest.customerSettings("0790000306", StartApp.PASSWORD);
        // Switching the PIN off with a usable fingerprint sensor leaves biometrics as the only
        // second factor.
        secondFactorScreen(activity).findViewById(R.id.mPINCodeSwitchCompat).performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        SecondFactor.Choice choice = SecondFactor.of(StartApp.backend()).choice(customer.subId);
        assertFalse(choice.pin);
        assertTrue(choice.biometric);
    }

    @Test
    public void withoutAFingerprintOnTheDeviceThePinStaysTheSecondFactor() {
        // The shadow makes the device report that it cannot authenticate by biometrics.
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setCanAuthenticate(false);
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000302", "NoFinger", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = SettingsTest.customerSettings("0790000302", StartApp.PASSWORD);
        View screen = secondFactorScreen(activity);
        SwitchCompat pin = screen.findViewById(R.id.mPINCodeSwitchCompat);
        SwitchCompat biometric = screen.findViewById(R.id.mBiometricAuthenticationCompat);

        biometric.performClick();
        // The app shows an alert instead of a success dialog, and both the switches and the
        // backend keep the PIN.
        StartApp.awaitDestination(activity, R.id.alertDialog);
        assertTrue(pin.isChecked());
        assertFalse(biometric.isChecked());
        assertTrue(SecondFactor.of(StartApp.backend()).choice(customer.subId).pin);
    }

    /** Draws a pattern on the pattern view with one finger, through the cells given as row * 3 + column. */
    static void draw(Activity activity, int... cells) {
        // Coordinates depend on the view's width, so drawing waits until the pattern view is laid
        // out with a width above zero.
        StartApp.await("the pattern view", () -> {
            View screen = StartApp.currentScreen(activity).getView();
            return screen != null && screen.findViewById(R.id.pl_pattern) != null
                    && screen.findViewById(R.id.pl_pattern).getWidth() > 0;
        });
        PatternView view = StartApp.currentScreen(activity).requireView().findViewById(R.id.pl_pattern);
        // The y position also uses a third of the width, so cells are treated as square. With a
        // width of 300, cell 5 is row 1, column 2, touched at x 250, y 150.
        float cell = view.getWidth() / 3f;
        long time = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The first cell starts the gesture and each later cell continues it; event times rise
            // by one step per cell so the view sees an ordered stroke.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = (cells[i] % 3 + 0.5f) * cell;
            float y = (cells[i] / 3 + 0.5f) * cell;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0));
            // The gesture is lifted at the last cell's point, one step after its move. An empty
            // cell list dispatches no events.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // The short idle lets the view's result reach its fragment before the caller reads the
        // message or destination.
        StartApp.idle(java.time.Duration.ofMillis(50));
    }

    @Test
    public void aPatternSetInSettingsSignsInAndAWrongOneDoesNot() {
        MyApp.androidId = "robolectric-device";
        StartApp.backend().addCustomer("0790000303", "Patterned", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = SettingsTest.customerSettings("0790000303", StartApp.PASSWORD);
        View screen = SettingsTest.open(activity, R.id.mBiometricAuthenticationAppCompatTextView, R.id.biometricAuthenticationFragment);
        screen.findViewById(R.id.mPatternLoginSwitchCompat).performClick();
        StartApp.awaitDestination(activity, R.id.SetupPatternFragment);
        // Setup asks for the pattern twice; here the top row and then the right column, drawn the
        // same both times.
        draw(activity, 0, 1, 2, 5, 8);
        draw(activity, 0, 1, 2, 5, 8);
        StartApp.awaitDestination(activity, R.id.successDialog);
        assertTrue(MyApp.getSharedPreference().isPatternLoginEnabled());

        // A relaunch shows the login screen, which offers pattern sign-in once the stored setting
        // is on.
        Activity again = StartApp.launch();
        View pattern = StartApp.currentScreen(again).requireView().findViewById(R.id.mPatternAppCompatImageView);
        StartApp.await("the pattern sign-in", pattern::isShown);
        // The pattern button is tapped only after the login screen is ready for it.
        StartApp.awaitLoginReady(again);
        pattern.performClick();
        StartApp.awaitDestination(again, R.id.athPatternFragment);
        // The left column then the bottom row has the same length as the stored pattern but
        // different cells, so it is rejected and the screen stays.
        draw(again, 0, 3, 6, 7, 8);
        TextView message = StartApp.currentScreen(again).requireView().findViewById(R.id.pl_message_text);
        assertEquals(again.getString(R.string.pattern_wrong), message.getText().toString());
        assertEquals(R.id.athPatternFragment, StartApp.settledDestination(again).getId());

        // Drawing the stored pattern then signs in and loads the right customer's profile.
        draw(again, 0, 1, 2, 5, 8);
        StartApp.awaitDestination(again, R.id.dashboardFragment);
        assertEquals("0790000303", SessionHolder.profileStore.custProfile.getMobileNumber());
    }

    @Test
    public void setUpPatternsThatDifferAreNotStored() {
        StartApp.backend().addCustomer("0790000304", "Unsure", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = SettingsTest.customerSettings("0790000304", StartApp.PASSWORD);
        View screen = SettingsTest.open(activity, R.id.mBiometricAuthenticationAppCompatTextView, R.id.biometricAuthenticationFragment);
        screen.findViewById(R.id.mPatternLoginSwitchCompat).performClick();
        StartApp.awaitDestination(activity, R.id.SetupPatternFragment);
        // Three cells are fewer than the pattern view accepts, so it reports the pattern as too
        // short.
        draw(activity, 0, 1, 2);
        TextView message = StartApp.currentScreen(activity).requireView().findViewById(R.id.pl_message_text);
        assertEquals(activity.getString(R.string.pattern_too_short), message.getText().toString());
        draw(activity, 0, 1, 2, 5, 8);
        // Two valid but different patterns give a mismatch, and the stored hash key stays absent
        // from the preferences.
        draw(activity, 0, 3, 6, 7, 8);
        assertEquals(activity.getString(R.string.pattern_mismatch), message.getText().toString());
        assertEquals(R.id.SetupPatternFragment, StartApp.settledDestination(activity).getId());
        assertFalse(MyApp.getSharedPreference().preferences.contains(MyApp.getSharedPreference().patternSha1Key));
    }

    @Test
    public void fingerprintSignInTurnedOnInSettingsEnrolsThisDevice() {
        MyApp.androidId = "robolectric-device";
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000305", "Finger", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = SettingsTest.customerSettings("0790000305", StartApp.PASSWORD);
        View screen = SettingsTest.open(activity, R.id.mBiometricAuthenticationAppCompatTextView, R.id.biometricAuthenticationFragment);
        // The fingerprint switch enrols this device; the success dialog's message is read before
        // the preference is checked.
        screen.findViewById(R.id.mFingerPrintSwitchCompat).performClick();
        assertEquals("Success (0)", CashTest.dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView));
        assertTrue(MyApp.getSharedPreference().isFingerprintLoginEnabled());

        Activity again = StartApp.launch();
        // After a relaunch the current screen is the customer login fragment, whose result
        // callback stands in for the biometric prompt.
        CustomerLoginFragment login = (CustomerLoginFragment) StartApp.currentScreen(again);
        StartApp.await("the fingerprint sign-in", () -> login.requireView().findViewById(R.id.mTouchIDAppCompatImageView).isShown());
        login.onResult(0); // what the device's biometric prompt reports for a recognised finger
        StartApp.awaitDestination(again, R.id.dashboardFragment);
        assertEquals("0790000305", SessionHolder.profileStore.custProfile.getMobileNumber());
    }
}
