package com.a2a.madfooatcom.biometricAth

import java.io.Serializable

/**
 * What the pattern set-up screen reports to the screen that opened it. Serializable so it can be
 * passed in navigation arguments.
 */
interface SetupPatternListener : Serializable {
    /** The pattern was drawn twice alike and stored. */
    fun onPatternSet()

    /** The set-up was left without a pattern. */
    fun onCancel()

    fun resetFingerprintUpdates()
}
