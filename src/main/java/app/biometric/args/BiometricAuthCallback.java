/*
 * Adapts BiometricPrompt's callback to the app listener. Only a successful authentication is
 * forwarded, as onResult(0). Errors and failed attempts go only to the superclass, and the
 * listener is not told about them.
 */
package app.biometric.args;

import androidx.biometric.BiometricPrompt;

import com.a2a.madfooatcom.biometricAth.BiometricAthListener;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final BiometricAthListener listener;

    public BiometricAuthCallback(BiometricAthListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        listener.onResult(0);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
    }
}
