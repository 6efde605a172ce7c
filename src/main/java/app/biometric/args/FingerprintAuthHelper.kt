package app.biometric.args

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import androidx.annotation.RequiresApi

/**
 * The scan's callback for the fingerprint dialog of Android 6 to 8.1: an error's message goes to
 * the dialog's onError, an unrecognised finger to onCancel (the dialog stays open for another
 * try), and a recognised one to onFailed, the one call the dialog turns into its result.
 */
@RequiresApi(Build.VERSION_CODES.M)
class FingerprintAuthHelper(val context: Context, private val callback: AuthStatusCallback) :
    FingerprintManager.AuthenticationCallback() {

    var cancellationSignal = CancellationSignal()

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = callback.onError(errString)

    override fun onAuthenticationFailed() = callback.onCancel()

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) = callback.onFailed()
}
