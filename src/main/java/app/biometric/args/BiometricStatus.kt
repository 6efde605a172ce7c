package app.biometric.args

import android.hardware.fingerprint.FingerprintManager
import java.security.KeyStore
import javax.crypto.Cipher

/**
 * What the device's fingerprint check found, shared by the sign-in screens: "HardWareNotSupport"
 * or "NoFingerPrint" when biometric sign-in cannot be offered, null while nothing was found.
 */
object BiometricStatus {

    object MissingHardwareRequirementsForCheck {
        var value: String? = null

        fun value(): String? = value
    }

    /** The settings screens read the same finding under this name. */
    val status get() = MissingHardwareRequirementsForCheck

    /** What the fingerprint dialog of Android 6 to 8.1 sets up for its scan; onDestroy cancels the helper's scan. */
    object activeStatus {
        lateinit var fingerPrintListener: AuthStatusCallback
        lateinit var fingerprintManager: FingerprintManager
        lateinit var keyStore: KeyStore
        lateinit var cipher: Cipher
        lateinit var helper: FingerprintAuthHelper
    }
}
