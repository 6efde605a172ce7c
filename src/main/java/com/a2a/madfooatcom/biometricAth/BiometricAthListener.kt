/*
 * Result callback that takes an integer code; being Serializable lets Bundles carry it.
 */
package com.a2a.madfooatcom.biometricAth

import java.io.Serializable

interface BiometricAthListener : Serializable {
    fun onResult(r : Int)
}
