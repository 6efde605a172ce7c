/*
 * A single cancel callback; being Serializable lets instances be put into a Bundle.
 */
package com.a2a.madfooatcom.settings.biometricauthentication

import java.io.Serializable

interface BiometricCancelListener : Serializable {
    fun onCancel2()
}
