package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import backend.SecondFactor;
import backend.WalletBackend;

import com.a2a.madfooatcom.application.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import unnamed.SessionHolder;

/** Settings' security: the second factor of payments (job 48), fingerprint and pattern sign-in (jobs 4, 47). */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest extends AppTest {

    static View secondFactorScreen(Activity activity) {
        return SettingsTest.open(activity, R.id.mSecondFactorAuthenticationAppCompatTextView, R.id.secondFactorAuthenticationFragment2);
    }

    @Test
    public void choosingBiometricsMakesTheNextSignInConfirmPaymentsByBiometrics() {
        MyApp.androidId = "robolectric-device";
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000301", "Second", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = SettingsTest.customerSettings("0790000301", StartApp.PASSWORD);
        View screen = secondFactorScreen(activity);
        SwitchCompat pin = screen.findViewById(R.id.mPINCodeSwitchCompat);
        SwitchCompat biometric = screen.findViewById(R.id.mBiometricAuthenticationCompat);
        assertTrue(pin.isChecked());
        assertFalse(biometric.isChecked());

        biometric.performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        assertFalse(pin.isChecked());
        SecondFactor.Choice choice = SecondFactor.of(StartApp.backend()).choice(customer.subId);
        assertTrue(choice.biometric);
        assertFalse(choice.pin);
        assertEquals(MyApp.androidId, choice.deviceId);

        HomeTest.signIn("0790000301", StartApp.PASSWORD);
        assertEquals(Boolean.FALSE, SessionHolder.profileStore.custProfile.getPINAuthentic());
        assertEquals(Boolean.TRUE, SessionHolder.profileStore.custProfile.getBiometricAuthentic());
    }

    @Test
    public void withoutAFingerprintOnTheDeviceThePinStaysTheSecondFactor() {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setCanAuthenticate(false);
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000302", "NoFinger", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = SettingsTest.customerSettings("0790000302", StartApp.PASSWORD);
        View screen = secondFactorScreen(activity);
        SwitchCompat pin = screen.findViewById(R.id.mPINCodeSwitchCompat);
        SwitchCompat biometric = screen.findViewById(R.id.mBiometricAuthenticationCompat);

        biometric.performClick();
        StartApp.awaitDestination(activity, R.id.alertDialog);
        assertTrue(pin.isChecked());
        assertFalse(biometric.isChecked());
        assertTrue(SecondFactor.of(StartApp.backend()).choice(customer.subId).pin);
    }
}
