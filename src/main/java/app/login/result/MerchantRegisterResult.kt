/*
 * Defines the merchant counterpart: loading, success with a MerchantResponse, or failure with its
 * Throwable.
 */
package app.login.result

import app.biometric.registration.model.MerchantResponse

class MerchantRegister {

    sealed class Result {
        object Loading : Result()
        data class Success(val response: MerchantResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
