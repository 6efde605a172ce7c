package app.biometric.args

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
}
