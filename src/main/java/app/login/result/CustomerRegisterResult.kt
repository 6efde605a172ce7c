/*
 * Defines the states of a customer biometric registration request: loading, success carrying the
 * server response, or failure carrying its error.
 */
package app.login.result

import app.biometric.registration.model.RegistrationBiometricAuthenticationResponse

class CustomerRegister {

    sealed class Result {
        object Loading : Result()
        data class Success(val response: RegistrationBiometricAuthenticationResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
