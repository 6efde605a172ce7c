/*
 * Reports an authentication error with its message, a cancellation, or a failure.
 */
package app.biometric.args;

public interface AuthStatusCallback {
    void onError(CharSequence message);

    void onCancel();

    void onFailed();
}
