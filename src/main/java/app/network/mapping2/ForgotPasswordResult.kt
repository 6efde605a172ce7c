/*
 * Sealed states for a request: Loading, Success holding a ForgotPasswordCustomerResponse, or
 * Failure holding the thrown error.
 */
package app.network.mapping2

import app.createpassword.model.ForgotPasswordCustomerResponse

sealed class ForgotPasswordResult {
    object Loading : ForgotPasswordResult()
    data class Success(val response: ForgotPasswordCustomerResponse) : ForgotPasswordResult()
    data class Failure(val throwable: Throwable) : ForgotPasswordResult()
}
